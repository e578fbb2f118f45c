/*
 * Converts the JSON reply of the anime list query to and from AnimeListQuery objects, nested three
 * levels deep. Data holds the "animes" array, Anime reads each element, and Poster reads an
 * element's optional poster object. Each fromJson collects fields into local variables inside a
 * selectName loop and builds the object once the loop ends. Each toJson writes the same keys in
 * RESPONSE_NAMES order. Required fields use StringAdapter and fail through missingField when
 * absent, while optional ones go through nullable adapters and stay null.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import org.cyvolor.AnimeListQuery
import org.cyvolor.type.AnimeKindEnum
import org.cyvolor.type.adapter.AnimeKindEnum_ResponseAdapter

object AnimeListQuery_ResponseAdapter {
  object Data : Adapter<AnimeListQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeListQuery.Data {
      var _animes: List<AnimeListQuery.Anime>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() turns the Anime adapter into one for a JSON object, and list() applies it to
          // each array element. An empty array gives an empty list, not a missing field.
          0 -> _animes = Anime.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return AnimeListQuery.Data(
        animes = _animes ?: missingField(reader, "animes")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeListQuery.Data,
    ) {
      writer.name("animes")
      Anime.obj().list().toJson(writer, customScalarAdapters,
          value.animes)
    }

    val RESPONSE_NAMES: List<String> = listOf("animes")
  }

  object Anime : Adapter<AnimeListQuery.Anime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeListQuery.Anime {
      // All six locals start as null, and only id and name are checked after the loop.
      var _id: String? = null
      var _name: String? = null
      var _russian: String? = null
      var _kind: AnimeKindEnum? = null
      var _season: String? = null
      var _poster: AnimeListQuery.Poster? = null

      while (true) {
        // Index i matches RESPONSE_NAMES[i]; for example, 3 is "kind" and is parsed by the enum
        // adapter. Keys are accepted in any order, and any other selectName result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null pass through as null instead of reaching the enum adapter.
          3 -> _kind = AnimeKindEnum_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _season = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _poster = Poster.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // russian, kind, season and poster are copied as they are, so a key that is absent and one
      // sent as null both give null here.
      return AnimeListQuery.Anime(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name"),
        russian = _russian,
        kind = _kind,
        season = _season,
        poster = _poster
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeListQuery.Anime,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)

      // Every key is written, null ones included, so a null kind is emitted as an explicit JSON
      // null.
      writer.name("kind")
      AnimeKindEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.kind)

      writer.name("season")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.season)

      writer.name("poster")
      // A null poster is written as null, and a present one as a nested object through the Poster
      // adapter.
      Poster.obj().nullable().toJson(writer, customScalarAdapters,
          value.poster)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "season",
        "poster")
  }

  object Poster : Adapter<AnimeListQuery.Poster> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeListQuery.Poster {
      var _originalUrl: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // originalUrl is required, so a poster object without it fails the whole decode through
      // missingField, even though the poster itself is optional.
      return AnimeListQuery.Poster(
        originalUrl = _originalUrl ?: missingField(reader, "originalUrl")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeListQuery.Poster,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }

    val RESPONSE_NAMES: List<String> = listOf("originalUrl")
  }
}
