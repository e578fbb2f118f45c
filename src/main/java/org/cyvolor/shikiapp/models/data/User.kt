/*
 * Models a user, whether as a comment's author, a friend or the logged-in profile. Only id,
 * nickname and image are required, and the profile fields default to null.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

data class User(
    @Json(name = "id") val id: Long,
    @Json(name = "nickname") val nickname: String,
    @Json(name = "avatar") val avatar: String?,
    @Json(name = "image") val image: UserImage,
    @Json(name = "last_online_at") val lastOnline: String?,
    @Json(name = "name") val name: String? = null,
    @Json(name = "sex") val sex: String? = null,
    @Json(name = "full_years") val fullYears: Int? = null,
    @Json(name = "website") val website: String? = null,
    @Json(name = "stats") val stats: Stats? = null
)
