/*
 * Describes one GraphQL operation that fetches a single anime's full detail record by id through
 * the Apollo Kotlin runtime. The runtime reads the operation's id, text and name from the query
 * object. It writes the `id` variable through the variables adapter, then parses the JSON reply
 * with the response adapter into `Data` and the nested data classes below. The nesting of those
 * classes follows the selection set in OPERATION_DOCUMENT field for field, so the classes, the
 * adapters and the query text must change together.
 */
package org.cyvolor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import org.cyvolor.adapter.AnimeQuery_ResponseAdapter
import org.cyvolor.adapter.AnimeQuery_VariablesAdapter
import org.cyvolor.selections.AnimeQuerySelections
import org.cyvolor.type.AnimeKindEnum
import org.cyvolor.type.AnimeRatingEnum
import org.cyvolor.type.AnimeStatusEnum
import org.cyvolor.type.UserRateStatusEnum
import org.cyvolor.type.VideoKindEnum

public data class AnimeQuery(
  public val id: String,
) : Query<AnimeQuery.Data> {
  val ignoreErrors: Boolean = false

  /**
   * Returns the fixed companion constant, which Apollo can send in place of the full document when
   * persisted queries are used.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance so the adapter can write the single `id` property as the `$id`
    // variable. The flag tells the adapter whether to also write variables that hold default
    // values.
    AnimeQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * `obj()` wraps the generated field adapter so it reads the surrounding JSON object braces
   * before and after the fields.
   */
  override fun adapter(): Adapter<Data> = AnimeQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root of the compiled selection tree, a field named `data` of the schema's Query
   * type. The runtime can walk this tree for each selected field without reparsing the document
   * text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = org.cyvolor.type.Query.type
    ).
    selections(AnimeQuerySelections.__root).
    build()

  /**
   * The query passes one id string to `animes(ids:)`, but the schema types the result as a list,
   * so the reply arrives as a list.
   */
  public data class Data(
    public val animes: List<Anime>,
  ) : Query.Data

  /**
   * @param related Связанные аниме и манга.
   * @param screenshots Скриншоты
   * @param videos Видео
   * @param userRate Оценка от пользователя.
   */
  public data class Anime(
    public val id: String,
    public val name: String,
    public val russian: String?,
    public val kind: AnimeKindEnum?,
    public val rating: AnimeRatingEnum?,
    public val score: Double?,
    public val status: AnimeStatusEnum?,
    public val episodes: Int,
    public val episodesAired: Int,
    public val season: String?,
    public val poster: Poster?,
    public val genres: List<Genre>?,
    public val studios: List<Studio>,
    public val related: List<Related>?,
    public val personRoles: List<PersonRole>?,
    public val characterRoles: List<CharacterRole>?,
    public val screenshots: List<Screenshot>,
    public val videos: List<Video>,
    public val scoresStats: List<ScoresStat>?,
    public val statusesStats: List<StatusesStat>?,
    public val descriptionHtml: String?,
    public val topic: Topic?,
    public val userRate: UserRate?,
  )

  /**
   * Holds a relation to either an anime or a manga, so each of those two fields is nullable. Only
   * `relationText` is always present.
   */
  public data class Related(
    public val anime: Anime1?,
    public val manga: Manga?,
    public val relationText: String,
  )

  /**
   * Has the same fields as `Manga` but is a separate type, because each selection path gets its
   * own class. The numeric suffix keeps it apart from the top-level `Anime`.
   */
  public data class Anime1(
    public val id: String,
    public val name: String,
    public val russian: String?,
    public val poster: Poster1?,
  )

  public data class Manga(
    public val id: String,
    public val name: String,
    public val russian: String?,
    public val poster: Poster2?,
  )

  /**
   * Only the `originalUrl` of a poster is selected, so each poster class holds just that URL.
   */
  public data class Poster(
    public val originalUrl: String,
  )

  public data class Genre(
    public val russian: String,
  )

  public data class Studio(
    public val id: String,
    public val name: String,
  )

  /**
   * Duplicates `Poster` because it belongs to the related-anime path.
   */
  public data class Poster1(
    public val originalUrl: String,
  )

  public data class Poster2(
    public val originalUrl: String,
  )

  /**
   * `rolesRu` is a list because one person can hold several roles in the same title.
   */
  public data class PersonRole(
    public val rolesRu: List<String>,
    public val person: Person,
  )

  public data class Person(
    public val id: String,
    public val name: String,
    public val russian: String?,
    public val poster: Poster3?,
  )

  public data class Character(
    public val id: String,
    public val name: String,
    public val russian: String?,
    public val poster: Poster4?,
  )

  public data class Poster3(
    public val originalUrl: String,
  )

  /**
   * Mirrors `PersonRole`, with the same list of role labels, for characters.
   */
  public data class CharacterRole(
    public val rolesRu: List<String>,
    public val character: Character,
  )

  public data class Poster4(
    public val originalUrl: String,
  )

  public data class Screenshot(
    public val originalUrl: String,
  )

  /**
   * `name` is the only optional field here. The URL, kind and preview image are always expected.
   */
  public data class Video(
    public val url: String,
    public val name: String?,
    public val kind: VideoKindEnum,
    public val imageUrl: String,
  )

  /**
   * Each entry pairs a score value with the number of user ratings that gave it.
   */
  public data class ScoresStat(
    public val score: Int,
    public val count: Int,
  )

  /**
   * Each entry pairs a list status with the number of users in that status.
   */
  public data class StatusesStat(
    public val status: UserRateStatusEnum,
    public val count: Int,
  )

  /**
   * The `id` is nullable, so the topic object can be present while still carrying no identifier.
   */
  public data class Topic(
    public val id: String?,
  )

  /**
   * @param id Уникальный идентификатор объекта
   * @param status Статус списка
   */
  public data class UserRate(
    public val id: String,
    public val episodes: Int,
    public val rewatches: Int,
    public val score: Int,
    public val status: UserRateStatusEnum,
    public val text: String?,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "b6109eff499982668962919467c70d065d90e24138bc9de6608d7b1124a2639c"

    // The `${'$'}` template writes a literal dollar sign, so the text reads `$id` and Kotlin does
    // not interpolate it. The field set here must match the data classes above and the response
    // adapter, or parsing breaks.
    public val OPERATION_DOCUMENT: String
      get() =
        "query Anime(${'$'}id: String!) { animes(ids: ${'$'}id) { id name russian kind rating score status episodes episodesAired season poster { originalUrl } genres { russian } studios { id name } related { anime { id name russian poster { originalUrl } } manga { id name russian poster { originalUrl } } relationText } personRoles { rolesRu person { id name russian poster { originalUrl } } } characterRoles { rolesRu character { id name russian poster { originalUrl } } } screenshots { originalUrl } videos { url name kind imageUrl } scoresStats { score count } statusesStats { status count } descriptionHtml topic { id } userRate { id episodes rewatches score status text } } }"

    // Must equal the operation name written after `query` in the document text.
    public const val OPERATION_NAME: String = "Anime"
  }
}
