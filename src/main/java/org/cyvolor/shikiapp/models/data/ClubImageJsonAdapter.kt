/*
 * Converts ClubImage to and from a JSON object through Moshi, with one string adapter shared by
 * all five fields. Reading matches each key against a fixed option table and fills local values
 * before building the object. Writing emits the five names in a fixed order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClubImageJsonAdapter(moshi: Moshi) : JsonAdapter<ClubImage>() {
    /**
     * The positions here are the indexes that fromJson matches on, so this order must stay in step
     * with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("original", "main", "x96", "x73", "x48")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "original"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ClubImage)"
    }

    override fun fromJson(reader: JsonReader): ClubImage {
        // A key absent from the input leaves its value null, and a repeated key keeps its last
        // value.
        var originalValue: String? = null
        var mainValue: String? = null
        var x96Value: String? = null
        var x73Value: String? = null
        var x48Value: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            val optionIndex = reader.selectName(options)
            when (optionIndex) {
                0 -> originalValue = stringAdapter.fromJson(reader)
                1 -> mainValue = stringAdapter.fromJson(reader)
                2 -> x96Value = stringAdapter.fromJson(reader)
                3 -> x73Value = stringAdapter.fromJson(reader)
                4 -> x48Value = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClubImage(originalValue, mainValue, x96Value, x73Value, x48Value)
    }

    override fun toJson(writer: JsonWriter, value: ClubImage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("original")
        stringAdapter.toJson(writer, value.original)
        writer.name("main")
        stringAdapter.toJson(writer, value.main)
        writer.name("x96")
        stringAdapter.toJson(writer, value.x96)
        writer.name("x73")
        stringAdapter.toJson(writer, value.x73)
        writer.name("x48")
        stringAdapter.toJson(writer, value.x48)
        writer.endObject()
    }
}
