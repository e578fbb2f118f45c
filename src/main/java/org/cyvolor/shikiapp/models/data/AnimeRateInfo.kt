/*
 * A compact anime summary nested in AnimeRate. Unlike Anime, russian may be null here.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

data class AnimeRateInfo(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "russian") val russian: String?,
    @Json(name = "image") val image: Image,
    @Json(name = "kind") val kind: String?,
    @Json(name = "episodes") val episodes: Int
)
