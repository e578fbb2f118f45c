/*
 * Converts AnimeCalendar objects to and from JSON objects with Moshi. Five sub-adapters are
 * fetched from the given Moshi instance once, at construction, and reused: the string adapter
 * serves six fields and the int adapter two. fromJson collects each recognised key into a nullable
 * local, ignores unknown keys, and checks that every required field arrived only after the closing
 * brace, before calling the constructor. toJson writes all twelve keys in the fixed order of the
 * options list.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class AnimeCalendarJsonAdapter (moshi: Moshi) : JsonAdapter<AnimeCalendar>() {
    /**
     * Position in this list is the index selectName returns, so each number in the when of
     * fromJson depends on this exact order; inserting or moving a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name",
            "russian",
            "image",
            "url",
            "kind",
            "score",
            "status",
            "episodes",
            "episodes_aired",
            "aired_on",
            "released_on"
        )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet<Annotation>(), "id"
    )

    /**
     * The label passed here belongs to the first field only; the same adapter also reads and
     * writes russian, url, kind, score and status.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val imageAdapter: JsonAdapter<Image> =
        moshi.adapter(Image::class.java, emptySet(), "image")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet<Annotation>(), "episodes"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "airedOn")
    override fun toString(): String {
        return "GeneratedJsonAdapter(AnimeCalendar)"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AnimeCalendar {
        // Each local starts null, meaning not seen yet; the final constructor call uses that to
        // tell a missing key from a present one.
        var id: Long? = null
        var name: String? = null
        var russian: String? = null
        var image: Image? = null
        var url: String? = null
        var kind: String? = null
        var score: String? = null
        var status: String? = null
        var episodes: Int? = null
        var episodesAired: Int? = null
        var airedOn: String? = null
        var releasedOn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id",
                    reader
                )
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )
                2 -> russian = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "russian", "russian",
                    reader
                )
                3 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image", "image",
                    reader
                )
                4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url", "url",
                    reader
                )
                5 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "kind", "kind",
                    reader
                )
                6 -> score = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "score", "score",
                    reader
                )
                7 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status", "status",
                    reader
                )
                8 -> episodes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "episodes", "episodes",
                    reader
                )
                // The error names both the Kotlin property and the JSON key, which differ only for
                // this field among the required ones.
                9 -> episodesAired = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "episodesAired", "episodes_aired",
                    reader
                )
                // No null check here: a missing or null aired_on or released_on both end up as
                // null in the result.
                10 -> airedOn = nullableStringAdapter.fromJson(reader)
                11 -> releasedOn = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown key unread, so its name and then its whole
                    // value, including nested objects, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // All required-field checks run after the object is closed, so for an input lacking url
        // the reader is already past the closing brace when missingProperty reports url.
        reader.endObject()
        return AnimeCalendar(
            id ?: throw Util.missingProperty("id", "id", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            russian ?: throw Util.missingProperty("russian", "russian", reader),
            image ?: throw Util.missingProperty("image", "image", reader),
            url ?: throw Util.missingProperty("url", "url", reader),
            kind ?: throw Util.missingProperty("kind", "kind", reader),
            score ?: throw Util.missingProperty("score", "score", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            episodes ?: throw Util.missingProperty("episodes", "episodes", reader),
            episodesAired ?: throw Util.missingProperty(
                "episodesAired",
                "episodes_aired",
                reader
            ),
            airedOn,
            releasedOn
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AnimeCalendar?) {
        // A null calendar is rejected outright; callers that need to write null must wrap the
        // adapter with nullSafe().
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
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("score")
        stringAdapter.toJson(writer, value_.score)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("episodes")
        intAdapter.toJson(writer, value_.episodes)
        writer.name("episodes_aired")
        intAdapter.toJson(writer, value_.episodesAired)
        writer.name("aired_on")
        // A null airedOn is passed to the writer as a JSON null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.airedOn)
        writer.name("released_on")
        nullableStringAdapter.toJson(writer, value_.releasedOn)
        writer.endObject()
    }
}
