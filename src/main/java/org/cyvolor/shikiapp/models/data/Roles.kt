/*
 * Roles: the JSON shape holding a list of character-person entries alongside a list of short anime
 * entries.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Roles(
    @Json(name = "characters")
    val characters: List<CharacterPerson>,
    @Json(name = "animes")
    val animes: List<AnimeShort>
)
