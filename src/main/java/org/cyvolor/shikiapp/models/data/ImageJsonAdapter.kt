/*
 * Converts Image objects to and from JSON, treating original as the one required key and preview,
 * x96 and x48 as optional. fromJson collects each field into a local as its key arrives and skips
 * keys outside the name table. It checks original only after the object is closed. toJson writes
 * all four keys in a fixed order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter це клас, який (де)серіалізує об’єкт(об’єкт <-> Json).
 */
@Suppress("unused")
public class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("original", "preview",
        "x96", "x48")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "original")

    /**
     * Built from the same String type as stringAdapter but typed as nullable, so its result is
     * kept as is; an absent key likewise leaves the field null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "preview")

    /**
     * 27 is the exact length of GeneratedJsonAdapter(Image).
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Image").append(')')
    }

    override fun fromJson(reader: JsonReader): Image {
        var original: String? = null
        var preview: String? = null
        var x96: String? = null
        var x48: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for original throws here, while a missing original key is reported
                // only after endObject.
                0 -> original = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("original", "original", reader)
                1 -> preview = nullableStringAdapter.fromJson(reader)
                2 -> x96 = nullableStringAdapter.fromJson(reader)
                3 -> x48 = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Image(
            original = original ?: throw Util.missingProperty("original", "original",
                reader),
            preview = preview,
            x96 = x96,
            x48 = x48
        )
    }

    override fun toJson(writer: JsonWriter, value_: Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original")
        stringAdapter.toJson(writer, value_.original)
        writer.name("preview")
        // When the value is null, whether the key appears in the output depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.preview)
        writer.name("x96")
        nullableStringAdapter.toJson(writer, value_.x96)
        writer.name("x48")
        nullableStringAdapter.toJson(writer, value_.x48)
        writer.endObject()
    }
}
