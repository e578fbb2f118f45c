package org.cyvolor.type

import com.apollographql.apollo.api.EnumType

public enum class AnimeStatusEnum(
  public val rawValue: String,
) {
  anons("anons"),
  ongoing("ongoing"),
  released("released"),
  /**
   * An enum value that is used when the server sends a value that isn't defined in the enum. Never pass this value as a variable.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * Only three statuses are known; any new server status decodes as UNKNOWN__.
     */
    public val type: EnumType = EnumType("AnimeStatusEnum", listOf("anons", "ongoing", "released"))

    /**
     * All values except [UNKNOWN__].
     */
    public val knownEntries: List<AnimeStatusEnum>
      get() = listOf(
        anons, ongoing, released,
      )

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression =
        "this.knownEntries"))
    public fun knownValues(): Array<AnimeStatusEnum> = knownEntries.toTypedArray()

    /**
     * Falls back to UNKNOWN__ for unmatched input, so callers must handle that case explicitly.
     */
    public fun safeValueOf(rawValue: String): AnimeStatusEnum =
        AnimeStatusEnum.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
