/*
 * Converts Calendar objects to and from JSON through Moshi's streaming API. fromJson collects each
 * known key into a nullable local and builds the Calendar once the object ends. It rejects a
 * missing or null next_episode, next_episode_at or anime, while duration alone may be null or
 * absent. toJson writes the four keys in a fixed order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CalendarJsonAdapter(moshi: Moshi) : JsonAdapter<Calendar>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next_episode",
        "next_episode_at", "duration", "anime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "nextEpisode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "nextEpisodeAt")

    /**
     * Boxed Int type, so a JSON null is read as null rather than rejected, unlike intAdapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "duration")

    private val animeCalendarAdapter: JsonAdapter<AnimeCalendar> =
        moshi.adapter(AnimeCalendar::class.java, emptySet(), "anime")

    /**
     * Capacity 30 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 8 for
     * "Calendar" and 1 for ")".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Calendar").append(')')
    }

    override fun fromJson(reader: JsonReader): Calendar {
        var nextEpisode: Int? = null
        var nextEpisodeAt: String? = null
        var duration: Int? = null
        var anime: AnimeCalendar? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order: 0 is next_episode, 1 is next_episode_at, 2 is
            // duration and 3 is anime. A result of -1 marks an unknown key, and both its name and
            // value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nextEpisode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextEpisode", "next_episode",
                        reader)
                1 -> nextEpisodeAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nextEpisodeAt", "next_episode_at",
                        reader)
                // There is no null check: an explicit null and a missing key both leave duration
                // null, so the two cases cannot be told apart afterwards.
                2 -> duration = nullableIntAdapter.fromJson(reader)
                3 -> anime = animeCalendarAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("anime", "anime", reader)
                else -> {
                }
            }
        }
        reader.endObject()
        return Calendar(
            nextEpisode = nextEpisode ?: throw Util.missingProperty("nextEpisode",
                "next_episode", reader),
            nextEpisodeAt = nextEpisodeAt ?: throw Util.missingProperty("nextEpisodeAt",
                "next_episode_at", reader),
            duration = duration,
            anime = anime ?: throw Util.missingProperty("anime", "anime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Calendar?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_episode")
        intAdapter.toJson(writer, value_.nextEpisode)
        writer.name("next_episode_at")
        stringAdapter.toJson(writer, value_.nextEpisodeAt)
        writer.name("duration")
        // A null duration is written as a JSON null; whether the key then appears in the output
        // depends on the writer's serializeNulls setting.
        nullableIntAdapter.toJson(writer, value_.duration)
        writer.name("anime")
        animeCalendarAdapter.toJson(writer, value_.anime)
        writer.endObject()
    }
}
