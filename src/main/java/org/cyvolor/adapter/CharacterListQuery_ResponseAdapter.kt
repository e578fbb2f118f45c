/*
 * Reads and writes the JSON response of CharacterListQuery. Data holds a list of characters and
 * each Character may hold a poster, so Data.fromJson hands each array element to Character, which
 * hands a non-null poster to Poster; toJson follows the same chain. Each fromJson gathers fields
 * into local nulls in whatever order they arrive, then builds the model.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.cyvolor.CharacterListQuery

public object CharacterListQuery_ResponseAdapter {
  public object Data : Adapter<CharacterListQuery.Data> {
    /**
     * Positions in this list are the branch numbers in fromJson, so the order here and the when
     * branches must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "characters"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : CharacterListQuery.Data {
      var _characters: List<CharacterListQuery.Character>? = null
      while (true) {
        // selectName gives the position of the next field name in RESPONSE_NAMES, and any other
        // result ends the loop. A repeated field is overwritten, so the last value wins.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads each element as a nested JSON object and list() reads the surrounding
          // array. An empty array gives an empty list, which passes the required check below.
          0 -> _characters = Character.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CharacterListQuery.Data(
        characters = _characters ?: missingField(reader, "characters")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacterListQuery.Data,
    ) {
      // Like the other toJson methods here, this writes only names and values, so the enclosing
      // object must already be open.
      writer.name("characters")
      Character.obj().list().toJson(writer, customScalarAdapters, value.characters)
    }
  }

  public object Character : Adapter<CharacterListQuery.Character> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "russian",
      "poster"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : CharacterListQuery.Character {
      var _id: String? = null
      var _name: String? = null
      var _russian: String? = null
      var _poster: CharacterListQuery.Poster? = null
      while (true) {
        // For example, a field named russian matches index 2 and goes through the nullable string
        // adapter, so a JSON null there leaves _russian null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _poster = Poster.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id and name are required, and missingField throws when either is absent. russian and
      // poster stay null when the response omits them.
      return CharacterListQuery.Character(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name"),
        russian = _russian,
        poster = _poster
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacterListQuery.Character,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name("poster")
      Poster.obj().nullable().toJson(writer, customScalarAdapters, value.poster)
    }
  }

  public object Poster : Adapter<CharacterListQuery.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "originalUrl"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : CharacterListQuery.Poster {
      var _originalUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CharacterListQuery.Poster(
        originalUrl = _originalUrl ?: missingField(reader, "originalUrl")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CharacterListQuery.Poster,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }
}
