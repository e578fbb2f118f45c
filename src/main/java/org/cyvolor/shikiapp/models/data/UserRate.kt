/*
 * Models an anime's list entry as held in Anime.userRate.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Under the generated adapter, id, score, status and episodes are required. The counts are Ints
 * here, whereas NewRate sends them as Strings.
 */
@JsonClass(generateAdapter = true)
data class UserRate(
    @Json(name = "id") val id: Long,
    @Json(name = "user_id") val userId: Long?,
    @Json(name = "target_id") val targetId: Long?,
    @Json(name = "target_type") val targetType: String?,
    @Json(name = "score") val score: Int,
    @Json(name = "status") val status: String,
    @Json(name = "rewatches") val rewatches: Int?,
    @Json(name = "episodes") val episodes: Int,
    @Json(name = "volumes") val volumes: Int?,
    @Json(name = "chapters") val chapters: Int?,
    @Json(name = "text") val text: String?,
    @Json(name = "text_html") val textHtml: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?
)
