/*
 * The body used to create or change a list entry. Every field is nullable with a null default, so
 * a caller sets only what it needs. Unlike UserRate, score and the counts are Strings here.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewRate(
    @Json(name = "user_id") val userId: Long? = null,
    @Json(name = "target_id") val targetId: Long? = null,
    @Json(name = "target_type") val targetType: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "score") val score: String? = null,
    @Json(name = "chapters") val chapters: String? = null,
    @Json(name = "episodes") val episodes: String? = null,
    @Json(name = "volumes") val volumes: String? = null,
    @Json(name = "rewatches") val rewatches: String? = null,
    @Json(name = "text") val text: String? = null
)
