/*
 * Holds one link record with three identifiers, two further Long values, an Int weight and a
 * relation string, all required and read from the snake_case keys shown.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    @param:Json(name="id") val id: Long,
    @param:Json(name="source_id") val sourceId: Long,
    @param:Json(name="target_id") val targetId: Long,
    @param:Json(name="source") val source: Long,
    @param:Json(name="target") val target: Long,
    @param:Json(name="weight") val weight: Int,
    @param:Json(name="relation") val relation: String
)
