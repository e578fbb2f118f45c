/*
 * Converts a Works object between JSON and Kotlin by handing each of the three keys to its own
 * nullable adapter from Moshi. fromJson accepts the keys in any order, skips unknown ones, and
 * never fails for a missing key because every field is optional. toJson writes anime, manga and
 * roles in that order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WorksJsonAdapter(moshi: Moshi) : JsonAdapter<Works>() {
    /**
     * The index of each name here selects the matching branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anime", "manga", "roles")

    /**
     * Each nested value is parsed by whatever adapter Moshi supplies for AnimeShort, Manga and
     * Role.
     */
    private val nullableAnimeShortAdapter: JsonAdapter<AnimeShort?> =
            moshi.adapter(AnimeShort::class.java, emptySet(), "anime")

    private val nullableMangaAdapter: JsonAdapter<Manga?> =
            moshi.adapter(Manga::class.java, emptySet(), "manga")

    /**
     * The JSON key is "roles", yet it maps to a single Role, not a list.
     */
    private val nullableRoleAdapter: JsonAdapter<Role?> =
            moshi.adapter(Role::class.java, emptySet(), "roles")

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Works").append(')')
    }

    /**
     * An empty object {} yields a Works with all three fields null.
     */
    override fun fromJson(reader: JsonReader): Works {
        var anime: AnimeShort? = null
        var manga: Manga? = null
        var roles: Role? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> anime = nullableAnimeShortAdapter.fromJson(reader)
                1 -> manga = nullableMangaAdapter.fromJson(reader)
                2 -> roles = nullableRoleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the value of the unknown key, so the loop stays aligned
                    // on names.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Works(
            anime = anime,
            manga = manga,
            roles = roles
        )
    }

    /**
     * A null Works is rejected with a NullPointerException; nullSafe() is needed to write null.
     */
    override fun toJson(writer: JsonWriter, value_: Works?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anime")
        nullableAnimeShortAdapter.toJson(writer, value_.anime)
        writer.name("manga")
        nullableMangaAdapter.toJson(writer, value_.manga)
        writer.name("roles")
        nullableRoleAdapter.toJson(writer, value_.roles)
        writer.endObject()
    }
}
