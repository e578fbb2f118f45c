/*
 * Apollo object type descriptor for the schema's Related type, holding its name.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.ObjectType

public class Related {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Related").build()
  }
}
