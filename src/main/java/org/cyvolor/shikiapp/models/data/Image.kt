/*
 * Holds the image addresses for one picture, where original is required and preview, x96 and x48
 * may be null.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @param:Json(name="original") val original: String,
    @param:Json(name="preview") val preview: String?,
    @param:Json(name="x96") val x96: String?,
    @param:Json(name="x48") val x48: String?
)
