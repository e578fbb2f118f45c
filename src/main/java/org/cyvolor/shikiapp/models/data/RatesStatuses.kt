/*
 * One named integer entry read from a JSON object's name and value keys.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatesStatuses(
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: Int
)
