/*
 * Builds a paged, filtered anime search as a GraphQL query for the Apollo runtime. Each
 * constructor property is a query variable, written to JSON by the variables adapter when the
 * request is sent. The reply is parsed by the response adapter into Data with a list of Anime,
 * each with an optional Poster. Being a data class, two queries with the same variable values are
 * equal, which lets equal requests be matched.
 */
package org.cyvolor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import org.cyvolor.adapter.AnimeListQuery_ResponseAdapter
import org.cyvolor.adapter.AnimeListQuery_VariablesAdapter
import org.cyvolor.selections.AnimeListQuerySelections
import org.cyvolor.type.AnimeKindEnum
import org.cyvolor.type.OrderEnum

/**
 * Property names match the document's variable names. Only page and limit are non-null because the
 * document declares them as required PositiveInt!. Every other filter may be null.
 */
data class AnimeListQuery(
  val page: Any,
  val limit: Any,
  val order: OrderEnum?,
  val kind: Any?,
  val status: Any?,
  val season: Any?,
  val score: Int?,
  val duration: Any?,
  val rating: Any?,
  val genre: kotlin.String?,
  val search: kotlin.String?
) : Query<AnimeListQuery.Data> {
  data class Data(
    val animes: List<Anime>
  ) : Query.Data

  /**
   * Only id and name are non-null. Russian name, kind, season and poster can be absent and must be
   * null-checked before use.
   */
  data class Anime(
    val id: kotlin.String,
    val name: kotlin.String,
    val russian: kotlin.String?,
    val kind: AnimeKindEnum?,
    val season: kotlin.String?,
    val poster: Poster?
  )

  data class Poster(
    val originalUrl: kotlin.String
  )

  override fun id(): String = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  /**
   * All variable writing, including whether defaults are emitted, is handed to the variables
   * adapter, which receives this query instance.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    AnimeListQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,withDefaultValues )
  }

  override fun adapter(): Adapter<AnimeListQuery.Data> =
      AnimeListQuery_ResponseAdapter.Data.obj()

  val ignoreErrors: Boolean = false

  /**
   * Joins the selection tree from AnimeListQuerySelections to the root Query type under the name
   * data. It must list the same fields as the document text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = org.cyvolor.type.Query.type
      
  ).selections(AnimeListQuerySelections.__root)
      .build()

  companion object {
    const val OPERATION_ID = "b207ed013a27b497bf609492ac9a3dbbc9a14d7be331602afa86c745508393af"

    const val OPERATION_NAME: String = "AnimeList"

    // The dollar signs are written through a template expression so Kotlin leaves them as GraphQL
    // variables. censored is fixed to false rather than passed as a variable, so censored titles
    // are not filtered out.
    val OPERATION_DOCUMENT : String
      get() = """query AnimeList(${'$'}page: PositiveInt!, ${'$'}limit: PositiveInt!, ${'$'}order: OrderEnum, ${'$'}kind: AnimeKindString, ${'$'}status: AnimeStatusString, ${'$'}season: SeasonString, ${'$'}score: Int, ${'$'}duration: DurationString, ${'$'}rating: RatingString, ${'$'}genre: String, ${'$'}search: String) { animes(page: ${'$'}page, limit: ${'$'}limit, order: ${'$'}order, kind: ${'$'}kind, status: ${'$'}status, season: ${'$'}season, score: ${'$'}score, duration: ${'$'}duration, rating: ${'$'}rating, genre: ${'$'}genre, censored: false, search: ${'$'}search) { id name russian kind season poster { originalUrl } } }"""
  }
}
