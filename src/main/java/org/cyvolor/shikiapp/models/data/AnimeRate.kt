/*
 * Models one entry of a user's anime list: the user's score, status, progress and review text,
 * plus the anime nested as AnimeRateInfo.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, score, status, episodes, rewatches and anime are required.
 */
@JsonClass(generateAdapter = true)
data class AnimeRate(
    @Json(name = "id") val id: Long,
    @Json(name = "score") val score: Int,
    @Json(name = "status") val status: String,
    @Json(name = "text") val text: String?,
    @Json(name = "episodes") val episodes: Int,
    @Json(name = "chapters") val chapters: Int?,
    @Json(name = "volumes") val volumes: Int?,
    @Json(name = "text_html") val textHtml: String?,
    @Json(name = "rewatches") val rewatches: Int,
    @Json(name = "anime") val anime: AnimeRateInfo
)
