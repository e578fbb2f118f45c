/*
 * Apollo object type descriptor for the schema's ScoreStat type, holding its name.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.ObjectType

public class ScoreStat {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "ScoreStat").build()
  }
}
