/*
 * Converts Link objects to and from JSON and requires all seven keys. fromJson walks the object
 * once, dispatching each key by its index in the name table to a Long, Int or String adapter and
 * keeping the value in a nullable local. After the object closes, any local that is still null
 * raises a missing-property error that names both the Kotlin name and the JSON name. toJson writes
 * the same seven keys in table order with the same three adapters and rejects a null Link
 * outright.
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
public class LinkJsonAdapter(moshi: Moshi) : JsonAdapter<Link>() {
    /**
     * Index order here drives the when in fromJson: 0 id, 1 source_id, 2 target_id, 3 source, 4
     * target, 5 weight, 6 relation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "source_id",
        "target_id", "source", "target", "weight", "relation")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * weight is read as an Int, so a number the reader cannot represent as an Int, such as
     * 3000000000, is rejected rather than truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "weight")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "relation")

    /**
     * 26 is the exact length of GeneratedJsonAdapter(Link), one less than for the five-letter type
     * names.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Link").append(')')
    }

    override fun fromJson(reader: JsonReader): Link {
        var id: Long? = null
        var sourceId: Long? = null
        var targetId: Long? = null
        var source: Long? = null
        var target: Long? = null
        var weight: Int? = null
        var relation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key such as "url" gets -1, and both its name and its value are skipped so
            // the loop stays aligned on the next key.
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> sourceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceId", "source_id", reader)
                2 -> targetId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId", "target_id", reader)
                3 -> source = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
                4 -> target = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
                5 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
                6 -> relation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relation", "relation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing keys are checked in the order written, so when several are absent the error
        // names the first one, id before source_id.
        return Link(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            sourceId = sourceId ?: throw Util.missingProperty("sourceId", "source_id", reader),
            targetId = targetId ?: throw Util.missingProperty("targetId", "target_id", reader),
            source = source ?: throw Util.missingProperty("source", "source", reader),
            target = target ?: throw Util.missingProperty("target", "target", reader),
            weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
            relation = relation ?: throw Util.missingProperty("relation", "relation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Link?) {
        // Wrapping this adapter with nullSafe() lets a null Link be written as JSON null instead
        // of reaching this throw.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("source_id")
        longAdapter.toJson(writer, value_.sourceId)
        writer.name("target_id")
        longAdapter.toJson(writer, value_.targetId)
        writer.name("source")
        longAdapter.toJson(writer, value_.source)
        writer.name("target")
        longAdapter.toJson(writer, value_.target)
        writer.name("weight")
        intAdapter.toJson(writer, value_.weight)
        writer.name("relation")
        stringAdapter.toJson(writer, value_.relation)
        writer.endObject()
    }
}
