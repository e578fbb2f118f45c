/*
 * Converts News objects to and from JSON with Moshi and treats all seven keys as required. Reading
 * fills nullable locals from the matching keys and fails at once on an explicit JSON null. After
 * the object closes, it fails on any key that never appeared; otherwise it builds News by named
 * arguments. Writing emits the seven keys in a fixed order and hands the nested user to the User
 * adapter.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NewsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<News>() {

    /**
     * These indices must line up with the when branches in fromJson: index 6 ("user") is the one
     * that reaches userAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "topic_title", "body", "html_body", "html_footer",
        "created_at", "user"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "id"
    )

    /**
     * One adapter serves all five string keys. The "topicTitle" name passed in only labels it for
     * Moshi's diagnostics, even when it reads other keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "topicTitle"
    )

    private val userAdapter: JsonAdapter<User> = moshi.adapter(
        User::class.java, emptySet(), "user"
    )

    override fun toString(): String = "GeneratedJsonAdapter(News)"

    override fun fromJson(reader: JsonReader): News {
        // The locals start as null, so after the loop a null means the key never appeared. An
        // explicit JSON null never reaches them, because each branch throws first.
        var id: Long? = null
        var topicTitle: String? = null
        var body: String? = null
        var htmlBody: String? = null
        var htmlFooter: String? = null
        var createdAt: String? = null
        var user: User? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull takes the property name and then the JSON key, so a null
                // "topic_title" is reported as topicTitle/topic_title along with the reader's
                // path.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> topicTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicTitle", "topic_title", reader)
                2 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body", reader)
                3 -> htmlBody = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("htmlBody", "html_body", reader)
                4 -> htmlFooter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("htmlFooter", "html_footer", reader)
                5 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                6 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // Any key outside options is dropped together with its whole value, however
                    // deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in argument order, so if both "id" and "user" are absent, only the id
        // error is thrown.
        return News(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            topicTitle = topicTitle ?: throw Util.missingProperty("topicTitle", "topic_title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            htmlBody = htmlBody ?: throw Util.missingProperty("htmlBody", "html_body", reader),
            htmlFooter = htmlFooter ?: throw Util.missingProperty("htmlFooter", "html_footer", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    /**
     * A null News throws instead of being written as JSON null. Every key is written
     * unconditionally, and user goes through userAdapter.
     */
    override fun toJson(writer: JsonWriter, value: News?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("topic_title")
        stringAdapter.toJson(writer, value.topicTitle)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.name("html_body")
        stringAdapter.toJson(writer, value.htmlBody)
        writer.name("html_footer")
        stringAdapter.toJson(writer, value.htmlFooter)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
