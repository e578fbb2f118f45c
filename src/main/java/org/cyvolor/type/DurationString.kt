/*
 * Declares the GraphQL custom scalar DurationString, mapped to kotlin.Any, for Apollo.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.CustomScalarType

public class DurationString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("DurationString", "kotlin.Any")
  }
}
