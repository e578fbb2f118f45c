/*
 * Converts Ban objects to and from JSON with Moshi's streaming reader and writer. fromJson matches
 * each key against the options table and buffers values in nullable locals, so keys may arrive in
 * any order. It builds the Ban only after the object closes. toJson writes every field in a fixed
 * order. Properties of the same type share one delegate adapter, taken from the Moshi instance at
 * construction.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BanJsonAdapter(moshi: Moshi) : JsonAdapter<Ban>() {
    /**
     * The key order here fixes the indices selectName returns, so the when branches 0 to 8 must
     * follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "comment",
        "moderator_id", "reason", "created_at", "duration_minutes", "user", "moderator")

    /**
     * Shared by id, userId and moderatorId, as stringAdapter serves comment, reason and createdAt
     * and userAdapter serves user and moderator.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "comment")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "durationMinutes")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    /**
     * Capacity 25 matches the output exactly: "GeneratedJsonAdapter(" is 21 characters, "Ban" is 3
     * and ")" is 1.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Ban").append(')')
    }

    override fun fromJson(reader: JsonReader): Ban {
        // Each local starts as null, so a local still null after the loop means that key never
        // appeared.
        var id: Long? = null
        var userId: Long? = null
        var comment: String? = null
        var moderatorId: Long? = null
        var reason: String? = null
        var createdAt: String? = null
        var durationMinutes: Int? = null
        var user: User? = null
        var moderator: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key; a repeated
            // key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader on the next key, so
                    // extra JSON fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null here is reported with unexpectedNull, naming both the Kotlin property and
                // the JSON key.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> userId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "user_id", reader)
                2 -> comment = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("comment", "comment", reader)
                3 -> moderatorId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("moderatorId", "moderator_id", reader)
                4 -> reason = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reason", "reason", reader)
                5 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                6 -> durationMinutes = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("durationMinutes", "duration_minutes",
                        reader)
                7 -> user = userAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
                8 -> moderator = userAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("moderator", "moderator", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        // Any key that never appeared is reported by missingProperty; for example, input lacking
        // moderator_id throws here even though every other key was read.
        return Ban(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
            moderatorId = moderatorId ?: throw Util.missingProperty("moderatorId",
                "moderator_id", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                reader),
            durationMinutes = durationMinutes ?: throw Util.missingProperty("durationMinutes",
                "duration_minutes", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            moderator = moderator ?: throw Util.missingProperty("moderator", "moderator",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Ban?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.name("moderator_id")
        longAdapter.toJson(writer, value_.moderatorId)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("duration_minutes")
        intAdapter.toJson(writer, value_.durationMinutes)
        writer.name("user")
        userAdapter.toJson(writer, value_.user)
        writer.name("moderator")
        userAdapter.toJson(writer, value_.moderator)
        writer.endObject()
    }
}
