/*
 * Publisher holds an id and a name, mapped to and from JSON by Moshi.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Publisher(
    @Json(name = "id") val id: Long,
    @Json(name="name") val name: String
)
