/*
 * Holds seven required strings read from JSON keys of the same names; generateAdapter asks Moshi
 * to produce a dedicated adapter class for it.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserImage(
    @Json(name = "x160")
    val x160: String,
    @Json(name = "x148")
    val x148: String,
    @Json(name = "x80")
    val x80: String,
    @Json(name = "x64")
    val x64: String,
    @Json(name = "x48")
    val x48: String,
    @Json(name = "x32")
    val x32: String,
    @Json(name = "x16")
    val x16: String,
)
