/*
 * Declares the GraphQL object type Anime for the Apollo client.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.ObjectType

public class Anime {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Anime").build()
  }
}
