/*
 * Apollo object type descriptor for the schema's Video type, holding its name.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.ObjectType

public class Video {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Video").build()
  }
}
