/*
 * Reads and writes the JSON of the people response: a Data holds a list of Person objects, and
 * each Person may carry one Poster. Data reaches Person through obj().list(), and Person reaches
 * Poster through obj().nullable(). Those wrappers open and close each JSON object and array, so
 * these adapters only walk the keys inside. Each fromJson gathers keys in any order into local
 * nulls and builds the model once the object ends, while each toJson writes the keys back in a
 * fixed order.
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
import org.cyvolor.PeopleQuery

public object PeopleQuery_ResponseAdapter {
  public object Data: Adapter<PeopleQuery.Data> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters)
        : PeopleQuery.Data {
      var _people: List<PeopleQuery.Person>? = null
      while (true) {
        // selectName gives the key's index in RESPONSE_NAMES, so the branch numbers must follow
        // the order of that list; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _people = Person.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If the "people" key is absent, _people stays null and missingField stops reading with an
      // error, so no Data is built.
      return PeopleQuery.Data(
        people = _people ?: missingField(reader, "people")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PeopleQuery.Data,
    ) {
      writer.name("people")
      Person.obj().list().toJson(writer, customScalarAdapters,
          value.people)
    }

    public val RESPONSE_NAMES: List<String> = listOf("people")
  }

  public object Person: Adapter<PeopleQuery.Person> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PeopleQuery.Person {
      var _id: String? = null
      var _name: String? = null
      var _russian: String? = null
      var _poster: PeopleQuery.Poster? = null
      while (true) {
        // Keys may arrive in any order. For {"name":"Ann","id":"7"} the loop takes branch 1, then
        // branch 0, and russian and poster stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _poster = Poster.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Only id and name are required. A response lacking either ends at missingField, while an
      // absent russian or poster becomes null.
      return PeopleQuery.Person(
        id = _id ?: missingField(reader, "id"),
        name = _name ?: missingField(reader, "name"),
        russian = _russian,
        poster = _poster
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PeopleQuery.Person,
    ) {
      // Names and values are written in pairs, so each name call must be followed by its own value
      // before the next name is written.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name("poster")
      Poster.obj().nullable().toJson(writer, customScalarAdapters,
          value.poster)
    }

    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")
  }

  public object Poster: Adapter<PeopleQuery.Poster> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PeopleQuery.Poster {
      var _originalUrl: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A poster object without originalUrl fails here, even though Person accepts a null or
      // absent poster.
      return PeopleQuery.Poster(
        originalUrl = _originalUrl ?: missingField(reader, "originalUrl")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PeopleQuery.Poster,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }

    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")
  }
}
