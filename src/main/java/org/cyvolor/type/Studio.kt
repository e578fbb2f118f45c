/*
 * Apollo object type descriptor for the schema's Studio type, holding its name.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.ObjectType

public class Studio {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Studio").build()
  }
}
