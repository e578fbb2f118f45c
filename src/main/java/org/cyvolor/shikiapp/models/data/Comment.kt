/*
 * One comment of a topic, as produced by CommentsPaging. Every field is non-null, including the
 * author as a User.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

data class Comment(
    @Json(name = "id") val id: Long,
    @Json(name = "user_id") val userId: Long,
    @Json(name = "commentable_id") val commentableId: Long,
    @Json(name = "commentable_type") val commentableType: String,
    @Json(name = "body") val body: String,
    @Json(name = "html_body") val htmlBody: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "user") val user: User
)
