/*
 * A manga summary with the same fields as Manga. MangaListViewModel pages this type for both the
 * manga list and the ranobe list.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

data class MangaShort(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "russian") val russian: String?,
    @Json(name = "image") val image: Image,
    @Json(name = "url") val url: String,
    @Json(name = "kind") val kind: String?,
    @Json(name = "score") val score: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "volumes") val volumes: Int?,
    @Json(name = "chapters") val chapters: Int?,
    @Json(name = "aired_on") val airedOn: String?,
    @Json(name = "released_on") val releasedOn: String?
)
