/*
 * Apollo scalar descriptor that maps the GraphQL Int type to Kotlin Int.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLInt {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
