/*
 * Converts a video between its JSON object form and Video with Moshi's streaming reader and
 * writer. fromJson matches each key by its index in the options list, passes the value to a long,
 * string or nullable-string adapter and skips unknown keys. After the object closes it builds the
 * Video and throws if id or url was missing. toJson always writes all seven keys in declaration
 * order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VideoJsonAdapter(moshi: Moshi) : JsonAdapter<Video>() {
    /**
     * The when branches in fromJson use these positions, so the index of "hosting", 6, must match
     * its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "image_url",
            "player_url", "name", "kind", "hosting")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    /**
     * Non-null string adapter, used only for url.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    /**
     * Shared by image_url, player_url, name, kind and hosting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "imageUrl")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Video").append(')')
    }

    override fun fromJson(reader: JsonReader): Video {
        var id: Long? = null
        var url: String? = null
        var imageUrl: String? = null
        var playerUrl: String? = null
        var name: String? = null
        var kind: String? = null
        var hosting: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id or url throws unexpectedNull immediately instead of waiting
                // for the missing-key check.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                2 -> imageUrl = nullableStringAdapter.fromJson(reader)
                3 -> playerUrl = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> kind = nullableStringAdapter.fromJson(reader)
                6 -> hosting = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value, even a nested object or array, is consumed so the
                    // next loop iteration starts on a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and url are checked here; for example {"url":"x"} throws missingProperty for id,
        // while the five optional fields simply stay null.
        return Video(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            imageUrl = imageUrl,
            playerUrl = playerUrl,
            name = name,
            kind = kind,
            hosting = hosting
        )
    }

    /**
     * A null Video throws instead of producing JSON null; wrapping with nullSafe() is required to
     * write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Video?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("player_url")
        nullableStringAdapter.toJson(writer, value_.playerUrl)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("hosting")
        nullableStringAdapter.toJson(writer, value_.hosting)
        writer.endObject()
    }
}
