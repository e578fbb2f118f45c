/*
 * Converts the JSON reply of the genres query to and from AnimeGenresQuery objects. Data reads the
 * top-level "genres" array by running the Genre adapter over each element, and Genre reads each
 * element's id and russian strings. toJson walks the same structure in the same order. Each
 * adapter keeps its field names in RESPONSE_NAMES, and the order of that list must match the
 * numbered branches of its fromJson.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import org.cyvolor.AnimeGenresQuery

object AnimeGenresQuery_ResponseAdapter {
  object Data : Adapter<AnimeGenresQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeGenresQuery.Data {
      // Stays null until the key is seen, so an absent "genres" key reaches missingField below.
      var _genres: List<AnimeGenresQuery.Genre>? = null

      while (true) {
        // selectName gives the index of the next name within RESPONSE_NAMES, and any other result
        // ends the loop. A repeated key overwrites the earlier value.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _genres = Genre.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return AnimeGenresQuery.Data(
        genres = _genres ?: missingField(reader, "genres")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeGenresQuery.Data,
    ) {
      writer.name("genres")
      // Writes the list as a JSON array of objects, mirroring how fromJson reads it.
      Genre.obj().list().toJson(writer, customScalarAdapters,
          value.genres)
    }

    val RESPONSE_NAMES: List<String> = listOf("genres")
  }

  object Genre : Adapter<AnimeGenresQuery.Genre> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeGenresQuery.Genre {
      var _id: String? = null
      var _russian: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _russian = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are required, so a missing one raises an error through missingField instead of
      // building a Genre with nulls.
      return AnimeGenresQuery.Genre(
        id = _id ?: missingField(reader, "id"),
        russian = _russian ?: missingField(reader, "russian")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeGenresQuery.Genre,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("russian")
      StringAdapter.toJson(writer, customScalarAdapters, value.russian)
    }

    val RESPONSE_NAMES: List<String> = listOf("id", "russian")
  }
}
