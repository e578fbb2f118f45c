/*
 * A short item record. id is a Long while groupedId is a String, and every field is required.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

data class ShortInfo(
    @Json(name = "id") val id: Long,
    @Json(name = "grouped_id") val groupedId: String,
    @Json(name = "name") val name: String,
    @Json(name = "size") val size: Int,
    @Json(name = "type") val type: String
)
