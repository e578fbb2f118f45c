/*
 * Groups an optional anime, manga and role under JSON keys, all three nullable.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Works(
    @Json(name = "anime")
    val anime: AnimeShort?,
    @Json(name = "manga")
    val manga: Manga?,
    @Json(name = "roles")
    val roles: Role?
)
