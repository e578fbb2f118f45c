/*
 * Models a person with their roles and works. Every field after url has a default, so a record
 * without those keys still parses. The four favoured flags feed isPersonFavoured in
 * PersonViewModel, and topicId decides whether comments are paged.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.Json

data class Person(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "russian") val russian: String?,
    @Json(name = "image") val image: Image,
    @Json(name = "url") val url: String,
    @Json(name = "japanese") val japanese: String? = null,
    @Json(name = "job_title") val jobTitle: String = "",
    @Json(name = "birth_on") val birthOn: Date? = null,
    @Json(name = "website") val website: String = "",
    @Json(name = "roles") val roles: List<Roles> = emptyList(),
    @Json(name = "works") val works: List<Works> = emptyList(),
    @Json(name = "person_favoured") val personFavoured: Boolean = false,
    @Json(name = "producer_favoured") val producerFavoured: Boolean = false,
    @Json(name = "mangaka_favoured") val mangakaFavoured: Boolean = false,
    @Json(name = "seyu_favoured") val seyuFavoured: Boolean = false,
    @Json(name = "topic_id") val topicId: Long? = null
)
