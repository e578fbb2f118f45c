/*
 * Reads and writes CharacterPerson as a JSON object with five keys, using adapters obtained once
 * from Moshi. fromJson collects values into nullable locals in any key order, skips unknown keys,
 * and builds the object after endObject, failing if a required key was absent. No property has a
 * default, so unlike the Character adapter there is no mask or reflective constructor.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CharacterPersonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CharacterPerson>() {
    /**
     * Indices 0 to 4 follow this order, and the when branches in fromJson match on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "russian",
        "image", "url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "russian")

    private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java,
        emptySet(), "image")

    /**
     * Capacity 37 is the exact length: 21 characters for the prefix, 15 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CharacterPerson").append(')') }

    override fun fromJson(reader: JsonReader): CharacterPerson {
        var id: Long? = null
        var name: String? = null
        var russian: String? = null
        var image: Image? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The unmatched name is still pending, so both it and its value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                // JSON null on id, name, image or url throws unexpectedNull; only russian accepts
                // null. A repeated key overwrites the earlier value.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> russian = nullableStringAdapter.fromJson(reader)
                3 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
                    "url", reader)
            }
        }
        reader.endObject()
        // Any required key that was never seen throws missingProperty here, while russian simply
        // stays null when absent.
        return CharacterPerson(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            russian = russian,
            image = image ?: throw Util.missingProperty("image", "image", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Writes all five keys in options order. A null value must go through nullSafe() instead.
     */
    override fun toJson(writer: JsonWriter, value_: CharacterPerson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("russian")
        nullableStringAdapter.toJson(writer, value_.russian)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
