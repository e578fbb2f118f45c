/*
 * Holds one club image record: its id, a user id, three optional image URLs and an optional
 * can_destroy flag, each mapped from a snake_case JSON key.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubImages(
    @Json(name = "id")
    val id: Long,

    @Json(name = "original_url")
    val originalUrl: String?,

    @Json(name = "main_url")
    val mainUrl: String?,

    @Json(name = "preview_url")
    val previewUrl: String?,

    @Json(name = "can_destroy")
    val canDestroy: Boolean?,

    @Json(name = "user_id")
    val userId: Long,
)
