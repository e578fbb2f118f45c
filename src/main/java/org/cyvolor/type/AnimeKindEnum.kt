package org.cyvolor.type

import com.apollographql.apollo.api.EnumType

/**
 * All available categories from Anime
 */
public enum class AnimeKindEnum(
  public val rawValue: String,
) {
  tv("tv"),
  movie("movie"),
  ova("ova"),
  ona("ona"),
  special("special"),
  tv_special("tv_special"),
  music("music"),
  pv("pv"),
  cm("cm"),
  /**
   * An enum value that is used when the server sends a value that isn't defined in the enum. Never pass this value as a variable.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The schema name list excludes UNKNOWN__.
     */
    public val type: EnumType = EnumType("AnimeKindEnum", listOf("tv", "movie", "ova", "ona", "special",
        "tv_special", "music", "pv", "cm"))

    /**
     * All values except [UNKNOWN__].
     */
    public val knownEntries: List<AnimeKindEnum>
      get() = listOf(
        tv, movie, ova, ona, special,
        tv_special, music, pv, cm,
      )

    /**
     * Kept for older callers; it returns a fresh array copy of knownEntries on every call.
     */
    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression =
        "this.knownEntries"))
    public fun knownValues(): Array<AnimeKindEnum> = knownEntries.toTypedArray()

    /**
     * Matches on rawValue, not on the Kotlin name, and maps any unrecognised string to UNKNOWN__
     * instead of throwing.
     */
    public fun safeValueOf(rawValue: String): AnimeKindEnum =
        AnimeKindEnum.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
