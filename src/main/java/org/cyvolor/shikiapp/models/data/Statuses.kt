/*
 * Holds two required lists of ShortInfo entries, read from keys anime and manga.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Statuses(
    @Json(name = "anime") val anime: List<ShortInfo>,
    @Json(name = "manga") val manga: List<ShortInfo>
)
