/*
 * Pairs the required anime and manga lists of RatesScores, keyed by the same names in JSON.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Types(
    @Json(name = "anime")
    val anime: List<RatesScores>,
    @Json(name = "manga")
    val manga: List<RatesScores>,
)
