/*
 * Apollo object type descriptor for the schema's Topic type, holding its name.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.ObjectType

public class Topic {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Topic").build()
  }
}
