/*
 * Declares the GraphQL custom scalar AnimeKindString, mapped to kotlin.Any, for Apollo.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.CustomScalarType

public class AnimeKindString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("AnimeKindString", "kotlin.Any")
  }
}
