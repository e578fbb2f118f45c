/*
 * Declares the GraphQL custom scalar AnimeStatusString, mapped to kotlin.Any, for Apollo.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.CustomScalarType

public class AnimeStatusString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("AnimeStatusString", "kotlin.Any")
  }
}
