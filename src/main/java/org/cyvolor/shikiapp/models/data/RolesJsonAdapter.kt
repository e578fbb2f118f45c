/*
 * Converts Roles to and from a JSON object holding characters and animes arrays, each decoded by a
 * list adapter taken from Moshi at construction. fromJson accepts the keys in any order, skips any
 * others along with their values, and requires both arrays to be present and non-null. toJson
 * writes characters, then animes.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RolesJsonAdapter(moshi: Moshi) : JsonAdapter<Roles>() {

    /**
     * Index 0 is characters and 1 is animes; selectName gives -1 for any other key.
     */
    private val options = JsonReader.Options.of(
        "characters",
        "animes"
    )

    private val listOfCharacterPersonAdapter: JsonAdapter<List<CharacterPerson>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CharacterPerson::class.java),
        emptySet(), "characters"
    )

    private val listOfAnimeShortAdapter: JsonAdapter<List<AnimeShort>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AnimeShort::class.java),
        emptySet(), "animes"
    )

    /**
     * Capacity 27 equals the length of the result: 21 prefix characters, 5 for Roles and 1 for the
     * bracket.
     */
    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Roles").append(')')
    }

    override fun fromJson(reader: JsonReader): Roles {
        var characters: List<CharacterPerson>? = null
        var animes: List<AnimeShort>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    characters = listOfCharacterPersonAdapter.fromJson(reader)
                    // A JSON null array fails here, but an empty array is accepted and yields an
                    // empty list.
                    if (characters == null) {
                        throw Util.unexpectedNull("characters", "characters", reader)
                    }
                }
                1 -> {
                    animes = listOfAnimeShortAdapter.fromJson(reader)
                    if (animes == null) {
                        throw Util.unexpectedNull("animes", "animes", reader)
                    }
                }
            }
        }
        reader.endObject()

        // A local that is still null here means its key was absent, which throws a
        // missing-property error.
        return Roles(
            characters = characters ?: throw Util.missingProperty("characters", "characters", reader),
            animes = animes ?: throw Util.missingProperty("animes", "animes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Roles?) {
        // A null value is rejected, so callers must wrap this adapter with nullSafe() to write
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("characters")
        listOfCharacterPersonAdapter.toJson(writer, value.characters)
        writer.name("animes")
        listOfAnimeShortAdapter.toJson(writer, value.animes)
        writer.endObject()
    }
}
