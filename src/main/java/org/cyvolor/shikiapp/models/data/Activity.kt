/*
 * Declares the Activity record that Moshi maps from the JSON fields name and value.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Activity(@Json(name = "name") val name: Pair<Long, Long>,@Json(name = "value")val value: Long)
