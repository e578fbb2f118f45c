/*
 * Scores: two required JSON arrays of RatesScores entries, one keyed anime and one keyed manga.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Scores(
    @Json(name = "anime")
    val anime: List<RatesScores>,
    @Json(name = "manga")
    val manga: List<RatesScores>
)
