/*
 * Apollo object type descriptor for the schema's Screenshot type, holding its name.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.ObjectType

public class Screenshot {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Screenshot").build()
  }
}
