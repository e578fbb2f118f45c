/*
 * Holds a franchise graph as lists of Link and Node plus the current entry id. All three fields
 * are required.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Franchise(
    @Json(name = "links")
    val links: List<Link>,
    @Json(name = "nodes")
    val nodes: List<Node>,
    @Json(name = "current_id")
    val currentId: Long
)
