/*
 * Converts Activity objects to and from JSON objects with Moshi, using two sub-adapters built once
 * at construction: one for the name pair, resolved from the given Moshi instance's registered
 * factories, and one for the primitive value. Reading walks the object's keys, stores each
 * recognised field in a local, skips anything else, and builds the Activity only after the closing
 * brace, so a missing key is reported after the whole object is consumed. Writing emits name then
 * value in that order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ActivityJsonAdapter(moshi: Moshi) : JsonAdapter<Activity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

    private val pairOfLongLongAdapter: JsonAdapter<Pair<Long, Long>> =
        moshi.adapter(
            Types.newParameterizedType(
                Pair::class.java, Long::class.javaObjectType,
                Long::class.javaObjectType
            ),
            emptySet(), "name"
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet<Annotation>(), "value"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(Activity)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Activity {
        var name: Pair<Long, Long>? = null
        var value: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so branches 0 and 1 must stay in step
            // with the order "name", "value"; a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> name = pairOfLongLongAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name", reader
                )
                1 -> {
                    val value_ = longAdapter.fromJson(reader)
                    value = value_ ?: throw Util.unexpectedNull(
                        "value__", "value", reader
                    )
                }
                -1 -> {
                    // selectName leaves an unmatched key unread, so the key must be skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Activity(
            name ?: throw Util.missingProperty("name", "name", reader),
            value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Activity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        pairOfLongLongAdapter.toJson(writer, value_.name)
        writer.name("value")
        longAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
