/*
 * Watch statuses of a user rate, with their wire strings in the same order as the keys of
 * WATCH_STATUSES. safeValueOf turns any other string into UNKNOWN__.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.EnumType

public enum class UserRateStatusEnum(
  public val rawValue: String,
) {
  planned("planned"),
  watching("watching"),
  rewatching("rewatching"),
  completed("completed"),
  on_hold("on_hold"),
  dropped("dropped"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("UserRateStatusEnum", listOf("planned", "watching", "rewatching", "completed", "on_hold", "dropped"))

    public val knownEntries: List<UserRateStatusEnum>
      get() = listOf(planned, watching, rewatching, completed, on_hold, dropped)

    /**
     * A status the server adds later yields UNKNOWN__ instead of an exception, so callers must
     * handle that entry.
     */
    public fun safeValueOf(rawValue: String): UserRateStatusEnum =
        UserRateStatusEnum.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
