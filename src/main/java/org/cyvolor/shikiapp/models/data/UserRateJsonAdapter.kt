/*
 * Converts a user rate between its JSON object form and UserRate using Moshi's streaming reader
 * and writer. The constructor fetches six per-type adapters from the Moshi instance, and both
 * directions delegate every value to one of them. fromJson reads the keys in any order into local
 * variables and skips keys it does not know. It builds the UserRate only after the object closes,
 * so id, score, status and episodes must be present and non-null. toJson writes all fourteen keys
 * in a fixed order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserRateJsonAdapter(moshi: Moshi) : JsonAdapter<UserRate>() {
    /**
     * selectName returns a key's position in this list, so the numbered when branches in fromJson
     * depend on this exact order; for example "status" is index 5. Inserting or reordering a name
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "user_id", "target_id",
            "target_type", "score", "status", "rewatches", "episodes", "volumes", "chapters", "text",
            "text_html", "created_at", "updated_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Long, so this adapter may return null; it is shared by
     * user_id and target_id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

    /**
     * Shared by target_type, text, text_html, created_at and updated_at, all of which accept a
     * JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "targetType")

    /**
     * Serves both score and episodes; a null result from it is turned into an error by the caller.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

    /**
     * Used only for status, the one required string field.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Boxed Int adapter shared by rewatches, volumes and chapters, so a JSON null or an absent key
     * leaves them null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "rewatches")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("UserRate").append(')')
    }

    override fun fromJson(reader: JsonReader): UserRate {
        // Each local starts as null, so after the loop null means the key was absent or held null;
        // a repeated key simply overwrites the earlier value.
        var id: Long? = null
        var userId: Long? = null
        var targetId: Long? = null
        var targetType: String? = null
        var score: Int? = null
        var status: String? = null
        var rewatches: Int? = null
        var episodes: Int? = null
        var volumes: Int? = null
        var chapters: Int? = null
        var text: String? = null
        var textHtml: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once with unexpectedNull,
                // which differs from the missingProperty error raised later for an absent key.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Optional fields take the adapter's result as is, null included.
                1 -> userId = nullableLongAdapter.fromJson(reader)
                2 -> targetId = nullableLongAdapter.fromJson(reader)
                3 -> targetType = nullableStringAdapter.fromJson(reader)
                4 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score",
                        "score", reader)
                5 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                6 -> rewatches = nullableIntAdapter.fromJson(reader)
                7 -> episodes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodes",
                        "episodes", reader)
                8 -> volumes = nullableIntAdapter.fromJson(reader)
                9 -> chapters = nullableIntAdapter.fromJson(reader)
                10 -> text = nullableStringAdapter.fromJson(reader)
                11 -> textHtml = nullableStringAdapter.fromJson(reader)
                12 -> createdAt = nullableStringAdapter.fromJson(reader)
                13 -> updatedAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the reader on the value, so skipValue must
                    // consume it, nested objects included, before hasNext is checked again.
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before the constructor call, so a missing-key error is
        // raised only after the reader has passed the closing brace.
        reader.endObject()
        // Required fields absent from the JSON throw missingProperty here; for example
        // {"id":1,"score":8,"status":"watching"} fails on episodes.
        return UserRate(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId,
            targetId = targetId,
            targetType = targetType,
            score = score ?: throw Util.missingProperty("score", "score", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            rewatches = rewatches,
            episodes = episodes ?: throw Util.missingProperty("episodes", "episodes",
                    reader),
            volumes = volumes,
            chapters = chapters,
            text = text,
            textHtml = textHtml,
            createdAt = createdAt,
            updatedAt = updatedAt
        )
    }

    /**
     * A null UserRate is rejected rather than written as JSON null; callers that need nulls must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: UserRate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when its value is null; whether null pairs reach the output
        // then depends on the writer's own null setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("target_id")
        nullableLongAdapter.toJson(writer, value_.targetId)
        writer.name("target_type")
        nullableStringAdapter.toJson(writer, value_.targetType)
        writer.name("score")
        intAdapter.toJson(writer, value_.score)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("rewatches")
        nullableIntAdapter.toJson(writer, value_.rewatches)
        writer.name("episodes")
        intAdapter.toJson(writer, value_.episodes)
        writer.name("volumes")
        nullableIntAdapter.toJson(writer, value_.volumes)
        writer.name("chapters")
        nullableIntAdapter.toJson(writer, value_.chapters)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("text_html")
        nullableStringAdapter.toJson(writer, value_.textHtml)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
