package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Here id and userId are non-null Long, so a response missing them or holding null fails to parse.
 * The other fields may be absent.
 */
@JsonClass(generateAdapter = true)
data class ClubImages(
    @Json(ignore = false, name = "id")
    val id: Long,

    @Json(ignore = false, name = "original_url")
    val originalUrl: String?,

    @Json(ignore = false, name = "main_url")
    val mainUrl: String?,

    @Json(ignore = false, name = "preview_url")
    val previewUrl: String?,

    @Json(ignore = false, name = "can_destroy")
    val canDestroy: Boolean?,

    @Json(ignore = false, name = "user_id")
    val userId: Long,
)
