/*
 * Holds one external link record mapped from snake_case JSON keys. The id and the three timestamp
 * strings may be null or absent, and the other five fields must be present and non-null.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExternalLink(
    @Json(name = "id")
    val id: Long?,
    @Json(name = "kind")
    val kind : String,
    @Json(name = "url")
    val url : String,
    @Json(name = "source")
    val source : String,
    @Json(name = "entry_id")
    val entryId : Long,
    @Json(name = "entry_type")
    val entryType : String,
    @Json(name = "created_at")
    val createdAt:String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "imported_at")
    val importedAt: String?

)
