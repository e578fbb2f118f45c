/*
 * Defines a GraphQL query with no variables that fetches the id and Russian label of every anime
 * genre through the Apollo runtime. Apollo reads the document, name and id to send the request,
 * then parses the JSON reply with the response adapter into Data holding a list of Genre.
 * rootField pairs the same field selections with the root Query type. Because there are no
 * variables, the query holds no state, so any two instances compare equal.
 */
package org.cyvolor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import org.cyvolor.adapter.AnimeGenresQuery_ResponseAdapter
import org.cyvolor.selections.AnimeGenresQuerySelections

class AnimeGenresQuery() : Query<AnimeGenresQuery.Data> {
  data class Data(
    val genres: List<Genre>
  ) : Query.Data

  data class Genre(
    val id: kotlin.String,
    val russian: kotlin.String
  )

  /**
   * With no variables, every instance is interchangeable, so equality is decided by class alone.
   */
  override fun equals(other: Any?) = other != null && other::class == this::class

  /**
   * Hashing the class keeps hashCode consistent with equals, so equal instances always hash alike.
   */
  override fun hashCode() = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  /**
   * There are no variables to write, so the writer is left untouched.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
  }

  override fun adapter(): Adapter<AnimeGenresQuery.Data> =
      AnimeGenresQuery_ResponseAdapter.Data.obj()

  val ignoreErrors: Boolean = false

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = org.cyvolor.type.Query.type
      
  ).selections(AnimeGenresQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID = "b9686fdd6e1c1525ff39673b37bf44fe5af58ab4ea1920a81b7034ccbdbb814c"

    const val OPERATION_NAME: String = "AnimeGenres"

    // The entry type is fixed to Anime in the text itself, so the query cannot ask for genres of
    // other entry types.
    val OPERATION_DOCUMENT : String
      get() = """query AnimeGenres { genres(entryType: Anime) { id russian } }"""
  }
}
