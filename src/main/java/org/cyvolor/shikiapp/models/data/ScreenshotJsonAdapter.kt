/*
 * Converts Screenshot to and from a JSON object with the string fields original and preview, both
 * read and written through one String adapter from Moshi. fromJson takes the keys in any order,
 * skips any others, and rejects a null or missing string. toJson writes original, then preview,
 * and refuses a null Screenshot.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScreenshotJsonAdapter(moshi: Moshi) : JsonAdapter<Screenshot>() {

    private val options = JsonReader.Options.of(
        "original",
        "preview"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "original"
    )

    /**
     * 32 is the output length: 21 prefix characters, 10 for Screenshot and 1 for the bracket.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Screenshot").append(')')
    }

    override fun fromJson(reader: JsonReader): Screenshot {
        var original: String? = null
        var preview: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is original and 1 is preview, while selectName returns -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    original = stringAdapter.fromJson(reader)
                    // An empty string passes; only JSON null is refused here.
                    if (original == null) {
                        throw Util.unexpectedNull("original", "original", reader)
                    }
                }
                1 -> {
                    preview = stringAdapter.fromJson(reader)
                    if (preview == null) {
                        throw Util.unexpectedNull("preview", "preview", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Missing keys leave their locals null, and those throw here, after the whole object has
        // been consumed.
        return Screenshot(
            original = original ?: throw Util.missingProperty("original", "original", reader),
            preview = preview ?: throw Util.missingProperty("preview", "preview", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Screenshot?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original")
        stringAdapter.toJson(writer, value.original)
        writer.name("preview")
        stringAdapter.toJson(writer, value.preview)
        writer.endObject()
    }
}
