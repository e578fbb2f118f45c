/*
 * One relation entry with English and Russian labels; either the anime or the manga reference may
 * be absent or null.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Related(
    @Json(name = "relation") val relation: String,
    @Json(name = "relation_russian") val relationRussian: String,
    @Json(name = "anime") val anime: AnimeShort?,
    @Json(name = "manga") val manga: MangaShort?
)
