/*
 * Apollo object type descriptor for the schema's Poster type, holding its name.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.ObjectType

public class Poster {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Poster").build()
  }
}
