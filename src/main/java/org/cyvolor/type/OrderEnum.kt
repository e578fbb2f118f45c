/*
 * Sort orders of the anime query, each entry carrying the exact string used on the wire. The
 * companion lists the schema values and the known entries. safeValueOf maps any string it does not
 * know to UNKNOWN__ rather than throwing.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.EnumType

public enum class OrderEnum(
  public val rawValue: String,
) {
  id("id"),
  id_desc("id_desc"),
  ranked("ranked"),
  kind("kind"),
  popularity("popularity"),
  /**
   * The Kotlin name is name_ while rawValue stays "name", so lookups must go through rawValue.
   */
  name_("name"),
  aired_on("aired_on"),
  episodes("episodes"),
  status("status"),
  random("random"),
  ranked_random("ranked_random"),
  ranked_shiki("ranked_shiki"),
  created_at("created_at"),
  created_at_desc("created_at_desc"),
  /**
   * UNKNOWN__ is left out of both the schema list and knownEntries.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val type: EnumType = EnumType("OrderEnum", listOf("id", "id_desc", "ranked", "kind", "popularity", "name", "aired_on", "episodes", "status", "random", "ranked_random", "ranked_shiki", "created_at", "created_at_desc"))

    public val knownEntries: List<OrderEnum>
      get() = listOf(id, id_desc, ranked, kind, popularity, name_, aired_on, episodes, status, random, ranked_random, ranked_shiki, created_at, created_at_desc)

    /**
     * This is a linear search over values(). The string "UNKNOWN__" itself matches that entry.
     */
    public fun safeValueOf(rawValue: String): OrderEnum =
        OrderEnum.values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
