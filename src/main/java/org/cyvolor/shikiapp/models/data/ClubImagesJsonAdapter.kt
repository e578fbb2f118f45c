/*
 * Converts ClubImages objects to and from JSON objects with Moshi. fromJson reads name/value pairs
 * into local variables and builds a ClubImages only after the whole object has been read. toJson
 * writes the same six snake_case names that fromJson reads. The three adapters are built once from
 * the Moshi instance passed to the constructor. They are shared by both directions, with one
 * adapter per value type.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class ClubImagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClubImages>() {
    /**
     * The position of each name here is the index that selectName returns, so the order must match
     * the when branches 0 to 5 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "original_url", "main_url", "preview_url", "can_destroy", "user_id")

    /**
     * This adapter is shared by id and user_id, the two required fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "originalUrl")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "canDestroy")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ClubImages").append(')') }

    override fun fromJson(reader: JsonReader): ClubImages {
        var id: Long? = null
        var originalUrl: String? = null
        var mainUrl: String? = null
        var previewUrl: String? = null
        var canDestroy: Boolean? = null
        var userId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options gives -1, and that name and its value are skipped, so extra
            // keys from the server are ignored.
            when (reader.selectName(options)) {
                // An explicit JSON null for id fails here at once. An absent id fails only after
                // endObject, when the result is built.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> originalUrl = nullableStringAdapter.fromJson(reader)
                2 -> mainUrl = nullableStringAdapter.fromJson(reader)
                3 -> previewUrl = nullableStringAdapter.fromJson(reader)
                4 -> canDestroy = nullableBooleanAdapter.fromJson(reader)
                5 -> userId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "user_id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and user_id are required. For example, {"id":1,"user_id":2} yields null URLs and
        // a null canDestroy.
        return ClubImages(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                originalUrl = originalUrl,
                mainUrl = mainUrl,
                previewUrl = previewUrl,
                canDestroy = canDestroy,
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    /**
     * A null value throws here. Callers that need nulls must use the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ClubImages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options list, so fromJson can read this
        // output back.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("original_url")
        nullableStringAdapter.toJson(writer, value_.originalUrl)
        writer.name("main_url")
        nullableStringAdapter.toJson(writer, value_.mainUrl)
        writer.name("preview_url")
        nullableStringAdapter.toJson(writer, value_.previewUrl)
        writer.name("can_destroy")
        nullableBooleanAdapter.toJson(writer, value_.canDestroy)
        writer.name("user_id")
        longAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
