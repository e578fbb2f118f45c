/*
 * Reads and writes the JSON response of CharacterQuery, where Data holds a list of characters and
 * each Character carries only an optional poster. Data.fromJson hands each array element to
 * Character, which hands a non-null poster to Poster, and toJson walks the same chain. Fields are
 * gathered into local nulls as they arrive and checked before the model is built.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.cyvolor.CharacterQuery

public object CharacterQuery_ResponseAdapter {
  public object Data : Adapter<CharacterQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "characters"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : CharacterQuery.Data {
      var _characters: List<CharacterQuery.Character>? = null
      while (true) {
        // The index comes from RESPONSE_NAMES, so 0 means the name was characters. Any other
        // result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // A missing characters field fails below, but an empty array yields an empty list and
          // passes.
          0 -> _characters = Character.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CharacterQuery.Data(
        characters = _characters ?: missingField(reader, "characters")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacterQuery.Data,
    ) {
      writer.name("characters")
      Character.obj().list().toJson(writer, customScalarAdapters, value.characters)
    }
  }

  public object Character : Adapter<CharacterQuery.Character> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "poster"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : CharacterQuery.Character {
      var _poster: CharacterQuery.Poster? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Character has no required field, so an object without poster, or with poster set to null,
      // still gives a Character whose poster is null.
      return CharacterQuery.Character(
        poster = _poster
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacterQuery.Character,
    ) {
      writer.name("poster")
      // nullable() writes a null poster as JSON null, and obj() wraps a present one in its own
      // object.
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }

  public object Poster : Adapter<CharacterQuery.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "originalUrl"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : CharacterQuery.Poster {
      var _originalUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // originalUrl is read with the non-null StringAdapter and is required, so missingField
      // throws if the object lacks it.
      return CharacterQuery.Poster(
        originalUrl = _originalUrl ?: missingField(reader, "originalUrl")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacterQuery.Poster,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }
}
