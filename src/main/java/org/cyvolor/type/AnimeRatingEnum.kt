package org.cyvolor.type

import com.apollographql.apollo.api.EnumType

public enum class AnimeRatingEnum(
  public val rawValue: String,
) {
  none("none"),
  g("g"),
  pg("pg"),
  pg_13("pg_13"),
  r("r"),
  r_plus("r_plus"),
  rx("rx"),
  /**
   * An enum value that is used when the server sends a value that isn't defined in the enum. Never pass this value as a variable.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    /**
     * The schema's rating names, the same strings as the entries' rawValue.
     */
    public val type: EnumType = EnumType("AnimeRatingEnum", listOf("none", "g", "pg", "pg_13", "r",
        "r_plus", "rx"))

    /**
     * All values except [UNKNOWN__].
     */
    public val knownEntries: List<AnimeRatingEnum>
      get() = listOf(
        none, g, pg, pg_13, r,
        r_plus, rx,
      )

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith(expression =
        "this.knownEntries"))
    public fun knownValues(): Array<AnimeRatingEnum> = knownEntries.toTypedArray()

    /**
     * Linear search over all entries; an unknown or empty string yields UNKNOWN__ rather than an
     * exception.
     */
    public fun safeValueOf(rawValue: String): AnimeRatingEnum =
        AnimeRatingEnum.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
