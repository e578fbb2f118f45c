/*
 * Holds five optional image strings for a club, each mapped by Moshi to a JSON key spelled the
 * same as its property.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClubImage(
    @Json(name = "original") val original: String?,
    @Json(name = "main") val main: String?,
    @Json(name = "x96") val x96: String?,
    @Json(name = "x73") val x73: String?,
    @Json(name = "x48") val x48: String?
)
