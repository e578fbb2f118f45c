/*
 * Apollo scalar descriptor that maps the GraphQL Float type to Kotlin Double.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
