/*
 * Wraps the list of RatesScores found under the JSON key anime.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Ratings(
    @Json(name = "anime") val anime: List<RatesScores>
)
