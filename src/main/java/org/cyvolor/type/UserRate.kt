/*
 * Apollo object type descriptor for the schema's UserRate type, holding its name.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.ObjectType

public class UserRate {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "UserRate").build()
  }
}
