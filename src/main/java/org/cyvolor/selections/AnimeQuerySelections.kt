/*
 * Describes, as Apollo compiled selections, the field tree that one anime query reads. There is a
 * single root field `animes` that takes the `id` variable. Beneath it, nested selection lists
 * cover posters, genres, studios, related works, staff and character roles, screenshots, videos,
 * statistics, the topic and the user's rate. Each private list is the child selection of exactly
 * one field in a list further down. Every field records its GraphQL type, including its
 * nullability and list wrappers. Object properties initialize in declaration order, so each child
 * list is declared above the parent that passes it to selections(), and only `__root` is public.
 */
package org.cyvolor.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.type.Anime
import org.cyvolor.type.AnimeKindEnum
import org.cyvolor.type.AnimeRatingEnum
import org.cyvolor.type.AnimeStatusEnum
import org.cyvolor.type.CharacterRole
import org.cyvolor.type.Genre
import org.cyvolor.type.GraphQLFloat
import org.cyvolor.type.GraphQLID
import org.cyvolor.type.GraphQLInt
import org.cyvolor.type.GraphQLString
import org.cyvolor.type.Manga
import org.cyvolor.type.Person
import org.cyvolor.type.PersonRole
import org.cyvolor.type.Poster
import org.cyvolor.type.Query
import org.cyvolor.type.Related
import org.cyvolor.type.ScoreStat
import org.cyvolor.type.Screenshot
import org.cyvolor.type.StatusStat
import org.cyvolor.type.Studio
import org.cyvolor.type.Topic
import org.cyvolor.type.UserRate
import org.cyvolor.type.UserRateStatusEnum
import org.cyvolor.type.Video
import org.cyvolor.type.VideoKindEnum

public object AnimeQuerySelections {
  /**
   * Child of `animes.poster`: the poster object itself may be null, but when it is present its
   * originalUrl is typed String! and must not be null.
   */
  private val __poster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "originalUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Child of `animes.genres`, reading only the Russian genre name; `genres` is [Genre!], so the
   * list as a whole may be null but no entry inside it may be.
   */
  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "russian",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Child of `animes.studios`, typed [Studio!]!: neither the list nor any studio in it may be
   * null, and each studio yields a non-null id and name.
   */
  private val __studios: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Poster under `related.anime`; it has the same content as `__poster` but is a separate
   * instance, so editing one leaves the selection at the other position unchanged.
   */
  private val __poster1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "originalUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Linked anime inside a `related` entry: id and name are non-null, while russian and the poster
   * may be null.
   */
  private val __anime: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "russian",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = Poster.type
    ).selections(__poster1).build()
  )

  /**
   * Poster under `related.manga`, kept as its own list like `__poster1`.
   */
  private val __poster2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "originalUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Linked manga inside a `related` entry, with the same fields and nullability as `__anime` but
   * nested under a Manga-typed field.
   */
  private val __manga: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "russian",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = Poster.type
    ).selections(__poster2).build()
  )

  /**
   * Child of `animes.related`, typed [Related!]. Both `anime` and `manga` are nullable, so either
   * may come back null in a given entry, while relationText is non-null.
   */
  private val __related: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "anime",
      type = Anime.type
    ).selections(__anime).build(),
    CompiledField.Builder(
      name = "manga",
      type = Manga.type
    ).selections(__manga).build(),
    CompiledField.Builder(
      name = "relationText",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Poster under `personRoles.person`, a separate list with the same single field.
   */
  private val __poster3: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "originalUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Person inside a staff role: id and name are required, while russian and the poster are
   * optional.
   */
  private val __person: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "russian",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = Poster.type
    ).selections(__poster3).build()
  )

  /**
   * Child of `animes.personRoles`: rolesRu is [String!]!, a non-null list of non-null strings, and
   * person is a non-null Person read through `__person`.
   */
  private val __personRoles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rolesRu",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "person",
      type = Person.type.notNull()
    ).selections(__person).build()
  )

  /**
   * Poster under `characterRoles.character`, again its own instance.
   */
  private val __poster4: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "originalUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Character inside a character role, with the same four fields and nullability as `__person`.
   */
  private val __character: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "russian",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = Poster.type
    ).selections(__poster4).build()
  )

  /**
   * Character is written fully qualified so it is not confused with java.lang.Character.
   */
  private val __characterRoles: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "rolesRu",
      type = GraphQLString.type.notNull().list().notNull()
    ).build(),
    CompiledField.Builder(
      name = "character",
      type = org.cyvolor.type.Character.type.notNull()
    ).selections(__character).build()
  )

  /**
   * Child of `animes.screenshots`, typed [Screenshot!]!, so a result with no screenshots must
   * arrive as an empty list rather than as null.
   */
  private val __screenshots: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "originalUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Child of `animes.videos`: url, kind and imageUrl are non-null, and only the display name may
   * be null.
   */
  private val __videos: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "url",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "kind",
      type = VideoKindEnum.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "imageUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Each score-statistics entry pairs an Int! score with an Int! count.
   */
  private val __scoresStats: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "score",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Each status-statistics entry pairs a non-null UserRateStatusEnum with its Int! count.
   */
  private val __statusesStats: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "status",
      type = UserRateStatusEnum.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "count",
      type = GraphQLInt.type.notNull()
    ).build()
  )

  /**
   * Child of `animes.topic`: even when a topic is present, its id is nullable here, unlike the id
   * fields elsewhere in this object.
   */
  private val __topic: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type
    ).build()
  )

  /**
   * Child of the nullable `userRate` field: when a rate is present, every field except text is
   * non-null.
   */
  private val __userRate: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "episodes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rewatches",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "score",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = UserRateStatusEnum.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "text",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Fields read for each element of `animes`. Scalars come first, and object and list fields then
   * pass the child lists above through selections(). Nullability follows the declared types; for
   * example, episodes and episodesAired are Int! while score is a nullable Float. List wrappers
   * read inside out, so Genre.type.notNull().list() is [Genre!] and
   * Studio.type.notNull().list().notNull() is [Studio!]!.
   */
  private val __animes: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "russian",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "kind",
      type = AnimeKindEnum.type
    ).build(),
    CompiledField.Builder(
      name = "rating",
      type = AnimeRatingEnum.type
    ).build(),
    CompiledField.Builder(
      name = "score",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = AnimeStatusEnum.type
    ).build(),
    CompiledField.Builder(
      name = "episodes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "episodesAired",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "season",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = Poster.type
    ).selections(__poster).build(),
    CompiledField.Builder(
      name = "genres",
      type = Genre.type.notNull().list()
    ).selections(__genres).build(),
    CompiledField.Builder(
      name = "studios",
      type = Studio.type.notNull().list().notNull()
    ).selections(__studios).build(),
    CompiledField.Builder(
      name = "related",
      type = Related.type.notNull().list()
    ).selections(__related).build(),
    CompiledField.Builder(
      name = "personRoles",
      type = PersonRole.type.notNull().list()
    ).selections(__personRoles).build(),
    CompiledField.Builder(
      name = "characterRoles",
      type = CharacterRole.type.notNull().list()
    ).selections(__characterRoles).build(),
    CompiledField.Builder(
      name = "screenshots",
      type = Screenshot.type.notNull().list().notNull()
    ).selections(__screenshots).build(),
    CompiledField.Builder(
      name = "videos",
      type = Video.type.notNull().list().notNull()
    ).selections(__videos).build(),
    CompiledField.Builder(
      name = "scoresStats",
      type = ScoreStat.type.notNull().list()
    ).selections(__scoresStats).build(),
    CompiledField.Builder(
      name = "statusesStats",
      type = StatusStat.type.notNull().list()
    ).selections(__statusesStats).build(),
    CompiledField.Builder(
      name = "descriptionHtml",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "topic",
      type = Topic.type
    ).selections(__topic).build(),
    CompiledField.Builder(
      name = "userRate",
      type = UserRate.type
    ).selections(__userRate).build()
  )

  /**
   * The only public entry point is the `animes` field, typed [Anime!]!. Its `Query.__animes_ids`
   * argument is bound to the operation variable named `id` through CompiledVariable. The value is
   * therefore looked up by that name among the operation's variables, and renaming the variable in
   * the query needs the same rename here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "animes",
      type = Anime.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__animes_ids).value(CompiledVariable("id")).build()
    )).selections(__animes).build()
  )
}
