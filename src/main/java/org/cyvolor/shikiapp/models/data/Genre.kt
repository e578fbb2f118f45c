/*
 * Holds a genre record read from JSON, with all five fields required and non-null. The trailing
 * comma after entryType is allowed in Kotlin parameter lists.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Genre(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name : String,
    @Json(name = "russian")
    val russian: String,
    @Json(name = "kind")
    val kind: String,
    @Json(name = "entry_type")
    val entryType: String,

)
