/*
 * Holds one node decoded by a Moshi-generated adapter from eight snake_case JSON keys. Only year
 * is nullable, so every other key must carry a value.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Node(
    @Json(name = "id") val id: Long, @Json(name = "date") val date: Long,
    @Json(name = "name") val name: String, @Json(name = "image_url") val imageUrl: String,
    @Json(name = "url") val url: String, @Json(name = "year") val year: Int?,
    @Json(name = "kind") val kind: String, @Json(name = "weight") val weight: Int
)
