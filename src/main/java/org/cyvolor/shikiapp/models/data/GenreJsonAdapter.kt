/*
 * Converts Genre objects to and from JSON objects whose keys are id, name, russian, kind and
 * entry_type, and every one of these keys is required. fromJson matches each key against a fixed
 * name table and keeps its value in a nullable local. It builds the Genre only after the closing
 * brace, so a missing key fails at the end, while a JSON null fails as soon as it is read. toJson
 * writes the five keys in a fixed order through the Long and String adapters taken from Moshi at
 * construction.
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
public class GenreJsonAdapter(moshi: Moshi) : JsonAdapter<Genre>() {
    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * must keep the same order, and a key not in the list comes back as -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "russian", "kind", "entry_type"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * One String adapter serves all four string fields; the last argument is a field name used for
     * error reporting and does not tie the adapter to name alone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * The capacity 27 is the exact length of GeneratedJsonAdapter(Genre): 20 + 1 + 5 + 1
     * characters.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Genre").append(')')
    }

    override fun fromJson(reader: JsonReader): Genre {
        var id: Long? = null
        var name: String? = null
        var russian: String? = null
        var kind: String? = null
        var entryType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"id":1,"id":2} yields id 2.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> russian = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("russian", "russian", reader)
                3 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
                4 -> entryType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryType", "entry_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Genre(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            russian = russian ?: throw Util.missingProperty("russian", "russian", reader),
            kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
            entryType = entryType ?: throw Util.missingProperty("entryType", "entry_type",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Genre?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("russian")
        stringAdapter.toJson(writer, value_.russian)
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("entry_type")
        stringAdapter.toJson(writer, value_.entryType)
        writer.endObject()
    }
}
