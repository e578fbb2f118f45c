/*
 * Models a club loaded by ClubViewModel. A non-null topicId is what starts the comments pager.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

data class Club(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "logo") val logo: ClubImage,
    @Json(name = "description_html") val descriptionHtml: String = "",
    @Json(name = "topic_id") val topicId: Long? = null
)
