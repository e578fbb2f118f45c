/*
 * Apollo scalar descriptor that maps the GraphQL String type to Kotlin String.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
