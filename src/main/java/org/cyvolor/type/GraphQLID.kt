/*
 * Apollo scalar descriptor that maps GraphQL ID values to Kotlin String.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
