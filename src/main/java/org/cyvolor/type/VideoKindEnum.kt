package org.cyvolor.type

import com.apollographql.apollo.api.EnumType

/**
 * rawValue mirrors the schema string exactly, so constant names keep lowercase form.
 */
enum class VideoKindEnum(val rawValue: String) {
  pv("pv"),
  character_trailer("character_trailer"),
  cm("cm"),
  op("op"),
  ed("ed"),
  op_ed_clip("op_ed_clip"),
  clip("clip"),
  other("other"),
  episode_preview("episode_preview"),
  /**
   * Special type used by Apollo when it encounters an enum that it cannot recognise
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The listed names must stay in step with the constants above, excluding UNKNOWN__; adding a
     * value means updating this list and knownEntries.
     */
    val type: EnumType = EnumType(
        "VideoKindEnum",
        listOf("pv", "character_trailer", "cm", "op", "ed", "op_ed_clip", "clip", "other", "episode_preview")
    )

    /**
     * @return a list of all the known values
     */
    val knownEntries: List<VideoKindEnum>
      get() = listOf(pv, character_trailer, cm, op, ed, op_ed_clip, clip, other,
          episode_preview)

    /**
     * @return a list of all the known values
     */
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<VideoKindEnum> = knownEntries.toTypedArray()

    /**
     * @return a known enum value or [UNKNOWN__] if the rawValue was not recognized
     */
    fun safeValueOf(rawValue: String): VideoKindEnum =
        entries.firstOrNull {
      // Matching checks every entry, UNKNOWN__ included, so the raw string "UNKNOWN__" maps to
      // UNKNOWN__ as well; any other unmatched string also falls back to it.
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
