/*
 * Apollo object type descriptor for the schema's StatusStat type, holding its name.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.ObjectType

public class StatusStat {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "StatusStat").build()
  }
}
