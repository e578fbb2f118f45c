/*
 * Declares the GraphQL Boolean scalar, mapped to kotlin.Boolean, for Apollo.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
