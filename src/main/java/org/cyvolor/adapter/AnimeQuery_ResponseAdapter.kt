/*
 * Converts the JSON of an anime query response into the nested AnimeQuery types and writes those
 * types back as JSON. Data reads the "animes" array and passes each element to Anime, which hands
 * its nested objects and arrays on to the smaller adapters; Related, PersonRole and CharacterRole
 * go one level deeper, to Anime1, Manga, Person and Character and their own poster adapters. Each
 * adapter is a stateless singleton, so one instance serves every call and shares nothing between
 * calls. Every fromJson and toJson works on an object whose braces are already open, and the obj()
 * wrapper opens and closes them for nested objects. After reading, each fromJson checks its
 * required fields and reports the first one that is missing.
 */
@file:Suppress(
  "RedundantVisibilityModifier",
  "DEPRECATION",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RemoveRedundantQualifierName",
  "ConvertObjectToDataObject",
  "unused"
)

package org.cyvolor.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import org.cyvolor.AnimeQuery
import org.cyvolor.type.AnimeKindEnum
import org.cyvolor.type.AnimeRatingEnum
import org.cyvolor.type.AnimeStatusEnum
import org.cyvolor.type.UserRateStatusEnum
import org.cyvolor.type.VideoKindEnum
import org.cyvolor.type.adapter.AnimeKindEnum_ResponseAdapter
import org.cyvolor.type.adapter.AnimeRatingEnum_ResponseAdapter
import org.cyvolor.type.adapter.AnimeStatusEnum_ResponseAdapter
import org.cyvolor.type.adapter.UserRateStatusEnum_ResponseAdapter
import org.cyvolor.type.adapter.VideoKindEnum_ResponseAdapter

/**
 * Groups one adapter per object type in the response. The poster-shaped types Poster and Poster1
 * to Poster4 look the same, but each is a separate type with its own adapter. A change to one
 * poster adapter does not reach the others.
 */
public object AnimeQuery_ResponseAdapter {
  /**
   * Reads the short anime shape found under Related.anime, not the full Anime shape. id and name
   * are required. russian and poster may be null.
   */
  public object Anime1: Adapter<AnimeQuery.Anime1> {
    /**
     * A name's position in this list is the index that selectName returns and the when branch that
     * handles it, so "russian" maps to 2 and "poster" to 3. Reordering this list without
     * renumbering the branches would store values in the wrong locals.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Anime1 {
      // Every local starts as null, which lets the checks after the loop spot absent fields. A
      // nullable field that is absent and one sent as JSON null both end as null, so the result
      // cannot tell them apart.
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: AnimeQuery.Poster1? = null

      // Each pass reads one field name, and its branch consumes that field's value. Any result
      // outside 0..3 breaks the loop. If a name appears twice, the later value overwrites the
      // earlier one.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id and name go through the non-null StringAdapter and russian through
          // NullableStringAdapter, matching which of the result's properties may be null.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Poster1.obj() reads the nested object's braces around Poster1.fromJson. The outer
          // NullableAdapter returns null for a JSON null and otherwise delegates.
          3 -> poster = NullableAdapter(Poster1.obj()).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return normally, so the first absent required field stops parsing.
      // If both are absent, "id" is reported because it is checked first. Past these checks, id
      // and name are known to be non-null for the constructor call.
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return AnimeQuery.Anime1(
        id = id,
        name = name,
        russian = russian,
        poster = poster
      )
    }

    /**
     * Writes each field as a name followed by its value, in the same order as RESPONSE_NAMES. It
     * does not open or close the surrounding object. A null russian or poster is written as JSON
     * null rather than left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Anime1,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name("poster")
      NullableAdapter(Poster1.obj()).toJson(writer, customScalarAdapters,
          value.poster)
    }
  }

  /**
   * Reads the poster object nested in Anime1. Its one field, originalUrl, is required, so {} ends
   * in missingField(reader, "originalUrl").
   */
  public object Poster1: Adapter<AnimeQuery.Poster1> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Poster1 {
      var originalUrl: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only an absent originalUrl reaches this check. An empty string passes it.
      if (originalUrl == null) {
        missingField(reader, "originalUrl")
      }
      return AnimeQuery.Poster1(
        originalUrl = originalUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Poster1,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }

  /**
   * Follows the same read and write steps as Anime1, but the poster goes through Poster4 into
   * AnimeQuery.Poster4. This is the object read for each CharacterRole.character.
   */
  public object Character: Adapter<AnimeQuery.Character> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Character {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: AnimeQuery.Poster4? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> poster = NullableAdapter(Poster4.obj()).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return AnimeQuery.Character(
        id = id,
        name = name,
        russian = russian,
        poster = poster
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Character,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name("poster")
      NullableAdapter(Poster4.obj()).toJson(writer, customScalarAdapters,
          value.poster)
    }
  }

  /**
   * Reads Character.poster. Its required originalUrl is checked the same way as in Poster1.
   */
  public object Poster4: Adapter<AnimeQuery.Poster4> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Poster4 {
      var originalUrl: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (originalUrl == null) {
        missingField(reader, "originalUrl")
      }
      return AnimeQuery.Poster4(
        originalUrl = originalUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Poster4,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }

  /**
   * Pairs a list of role names with the character who plays them. Neither field is wrapped in
   * NullableAdapter, and both are checked after the loop.
   */
  public object CharacterRole: Adapter<AnimeQuery.CharacterRole> {
    public val RESPONSE_NAMES: List<String> = listOf("rolesRu", "character")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.CharacterRole {
      var rolesRu: List<String>? = null
      var character: AnimeQuery.Character? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter.list() reads a JSON array whose elements are non-null strings. For
          // {"rolesRu": [], "character": {...}} the empty list passes the null check below,
          // because only a missing list counts as absent.
          0 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
          // There is no NullableAdapter here, so the character object is read directly through
          // Character.obj().
          1 -> character = Character.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (rolesRu == null) {
        missingField(reader, "rolesRu")
      }
      if (character == null) {
        missingField(reader, "character")
      }
      return AnimeQuery.CharacterRole(
        rolesRu = rolesRu,
        character = character
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.CharacterRole,
    ) {
      // The list and the character object are written back under the same names they were read
      // from.
      writer.name("rolesRu")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.rolesRu)
      writer.name("character")
      Character.obj().toJson(writer, customScalarAdapters, value.character)
    }
  }

  /**
   * The outermost adapter of the response. Like every other fromJson here, it expects the reader
   * to be inside the top-level object already.
   */
  public object Data: Adapter<AnimeQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("animes")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Data {
      var animes: List<AnimeQuery.Anime>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is read by Anime.obj(). An empty array gives an empty list, which
          // passes the check below. Only a response without "animes" fails.
          0 -> animes = Anime.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (animes == null) {
        missingField(reader, "animes")
      }
      return AnimeQuery.Data(
        animes = animes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Data,
    ) {
      writer.name("animes")
      Anime.obj().list().toJson(writer, customScalarAdapters, value.animes)
    }
  }

  /**
   * A genre holds only russian, which is required here, unlike the nullable russian in Anime1,
   * Manga, Person and Character.
   */
  public object Genre: Adapter<AnimeQuery.Genre> {
    public val RESPONSE_NAMES: List<String> = listOf("russian")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Genre {
      var russian: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> russian = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (russian == null) {
        missingField(reader, "russian")
      }
      return AnimeQuery.Genre(
        russian = russian
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Genre,
    ) {
      writer.name("russian")
      StringAdapter.toJson(writer, customScalarAdapters, value.russian)
    }
  }

  /**
   * Reads the manga side of a Related entry. It follows the same steps as Anime1, with id and name
   * required and the poster read through Poster2.
   */
  public object Manga: Adapter<AnimeQuery.Manga> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Manga {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: AnimeQuery.Poster2? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // This branch reads into AnimeQuery.Poster2, not Poster1, so the manga poster is a
          // separate type from the related anime's poster.
          3 -> poster = NullableAdapter(Poster2.obj()).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return AnimeQuery.Manga(
        id = id,
        name = name,
        russian = russian,
        poster = poster
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Manga,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name("poster")
      NullableAdapter(Poster2.obj()).toJson(writer, customScalarAdapters,
          value.poster)
    }
  }

  /**
   * Reads Manga.poster, with the same single required originalUrl as the other poster adapters.
   */
  public object Poster2: Adapter<AnimeQuery.Poster2> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Poster2 {
      var originalUrl: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (originalUrl == null) {
        missingField(reader, "originalUrl")
      }
      return AnimeQuery.Poster2(
        originalUrl = originalUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Poster2,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }

  /**
   * Reads the person inside a PersonRole. id and name are required, and russian and poster may be
   * null. The poster is read through Poster3.
   */
  public object Person: Adapter<AnimeQuery.Person> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "poster")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Person {
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var poster: AnimeQuery.Poster3? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> poster = NullableAdapter(Poster3.obj()).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return AnimeQuery.Person(
        id = id,
        name = name,
        russian = russian,
        poster = poster
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Person,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name("poster")
      NullableAdapter(Poster3.obj()).toJson(writer, customScalarAdapters,
          value.poster)
    }
  }

  /**
   * Reads Person.poster. An absent originalUrl ends in missingField.
   */
  public object Poster3: Adapter<AnimeQuery.Poster3> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Poster3 {
      var originalUrl: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (originalUrl == null) {
        missingField(reader, "originalUrl")
      }
      return AnimeQuery.Poster3(
        originalUrl = originalUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Poster3,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }

  /**
   * Mirrors CharacterRole, but the second field is a required Person instead of a Character.
   */
  public object PersonRole: Adapter<AnimeQuery.PersonRole> {
    public val RESPONSE_NAMES: List<String> = listOf("rolesRu", "person")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.PersonRole {
      var rolesRu: List<String>? = null
      var person: AnimeQuery.Person? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the role names as an array of non-null strings. An absent array is reported by
          // the rolesRu check after the loop.
          0 -> rolesRu = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> person = Person.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rolesRu is checked before person, so a PersonRole missing both reports "rolesRu".
      if (rolesRu == null) {
        missingField(reader, "rolesRu")
      }
      if (person == null) {
        missingField(reader, "person")
      }
      return AnimeQuery.PersonRole(
        rolesRu = rolesRu,
        person = person
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.PersonRole,
    ) {
      writer.name("rolesRu")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.rolesRu)
      writer.name("person")
      Person.obj().toJson(writer, customScalarAdapters, value.person)
    }
  }

  /**
   * Links an anime entry to another anime or manga. Only relationText is required. anime and manga
   * may each be null on their own.
   */
  public object Related: Adapter<AnimeQuery.Related> {
    public val RESPONSE_NAMES: List<String> = listOf("anime", "manga", "relationText")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Related {
      var anime: AnimeQuery.Anime1? = null
      var manga: AnimeQuery.Manga? = null
      var relationText: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads a nested anime with the short Anime1 adapter, not Anime, so a related entry
          // never carries the full set of fields. For {"anime": null, "manga": {...},
          // "relationText": "..."} the result has anime = null and a parsed Manga.
          0 -> anime = NullableAdapter(Anime1.obj()).fromJson(reader,
              customScalarAdapters)
          1 -> manga = NullableAdapter(Manga.obj()).fromJson(reader,
              customScalarAdapters)
          2 -> relationText = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // relationText is the only required field, so a Related with both anime and manga null still
      // parses.
      if (relationText == null) {
        missingField(reader, "relationText")
      }
      return AnimeQuery.Related(
        anime = anime,
        manga = manga,
        relationText = relationText
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Related,
    ) {
      // Both nested objects are written even when null, so the output always has all three names.
      writer.name("anime")
      NullableAdapter(Anime1.obj()).toJson(writer, customScalarAdapters,
          value.anime)
      writer.name("manga")
      NullableAdapter(Manga.obj()).toJson(writer, customScalarAdapters,
          value.manga)
      writer.name("relationText")
      StringAdapter.toJson(writer, customScalarAdapters, value.relationText)
    }
  }

  /**
   * Reads one element of Anime.screenshots. The single originalUrl field is required.
   */
  public object Screenshot: Adapter<AnimeQuery.Screenshot> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Screenshot {
      var originalUrl: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (originalUrl == null) {
        missingField(reader, "originalUrl")
      }
      return AnimeQuery.Screenshot(
        originalUrl = originalUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Screenshot,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }

  /**
   * Reads one score bucket with two required Int fields, score and count.
   */
  public object ScoresStat: Adapter<AnimeQuery.ScoresStat> {
    public val RESPONSE_NAMES: List<String> = listOf("score", "count")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.ScoresStat {
      var score: Int? = null
      var count: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is used for both fields, so neither is wrapped in NullableAdapter. An
          // absent field is caught by the checks below.
          0 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // score is checked first, so {"count": 5} reports "score", and {} also reports "score".
      if (score == null) {
        missingField(reader, "score")
      }
      if (count == null) {
        missingField(reader, "count")
      }
      return AnimeQuery.ScoresStat(
        score = score,
        count = count
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.ScoresStat,
    ) {
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }

  /**
   * Reads one element of the non-null Anime.studios list. Both id and name are required strings.
   */
  public object Studio: Adapter<AnimeQuery.Studio> {
    public val RESPONSE_NAMES: List<String> = listOf("id", "name")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Studio {
      var id: String? = null
      var name: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both checks run in order, so a studio with neither field reports "id".
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      return AnimeQuery.Studio(
        id = id,
        name = name
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Studio,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Has no required field, so neither an absent id nor a JSON null id fails. {} produces Topic(id
   * = null).
   */
  public object Topic: Adapter<AnimeQuery.Topic> {
    public val RESPONSE_NAMES: List<String> = listOf("id")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Topic {
      var id: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike the id fields elsewhere, this one goes through NullableStringAdapter.
          0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AnimeQuery.Topic(
        id = id
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Topic,
    ) {
      // A null id is written back as "id": null rather than left out.
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }

  /**
   * Reads the rate attached to an anime. Five fields are required and only text may be null.
   */
  public object UserRate: Adapter<AnimeQuery.UserRate> {
    /**
     * The six names map to indices 0..5. For example, "status" is 4 and "text" is 5.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "episodes", "rewatches", "score",
        "status", "text")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.UserRate {
      var id: String? = null
      var episodes: Int? = null
      var rewatches: Int? = null
      var score: Int? = null
      var status: UserRateStatusEnum? = null
      var text: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> episodes = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> rewatches = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> score = IntAdapter.fromJson(reader, customScalarAdapters)
          // status is read by the enum adapter UserRateStatusEnum_ResponseAdapter without a
          // NullableAdapter, so it is required.
          4 -> status = UserRateStatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          5 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in the order id, episodes, rewatches, score, status, and that order decides
      // which absent field is reported when several are missing. text is never checked, so an
      // absent text becomes null.
      if (id == null) {
        missingField(reader, "id")
      }
      if (episodes == null) {
        missingField(reader, "episodes")
      }
      if (rewatches == null) {
        missingField(reader, "rewatches")
      }
      if (score == null) {
        missingField(reader, "score")
      }
      if (status == null) {
        missingField(reader, "status")
      }
      return AnimeQuery.UserRate(
        id = id,
        episodes = episodes,
        rewatches = rewatches,
        score = score,
        status = status,
        text = text
      )
    }

    /**
     * Writes all six names in list order, and a null text is written as JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.UserRate,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("episodes")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodes)
      writer.name("rewatches")
      IntAdapter.toJson(writer, customScalarAdapters, value.rewatches)
      writer.name("score")
      IntAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("status")
      // The enum is written through the same adapter that read it, so the value read and the value
      // written go through the same mapping.
      UserRateStatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  /**
   * Reads one element of Anime.videos. url, kind and imageUrl are required, and name may be null.
   */
  public object Video: Adapter<AnimeQuery.Video> {
    public val RESPONSE_NAMES: List<String> = listOf("url", "name", "kind", "imageUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Video {
      var url: String? = null
      var name: String? = null
      var kind: VideoKindEnum? = null
      var imageUrl: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // kind is read through VideoKindEnum_ResponseAdapter with no NullableAdapter, which
          // matches the kind check below.
          2 -> kind = VideoKindEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          3 -> imageUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in the order url, kind, imageUrl. name is not checked, so a video without a
      // title still parses.
      if (url == null) {
        missingField(reader, "url")
      }
      if (kind == null) {
        missingField(reader, "kind")
      }
      if (imageUrl == null) {
        missingField(reader, "imageUrl")
      }
      return AnimeQuery.Video(
        url = url,
        name = name,
        kind = kind,
        imageUrl = imageUrl
      )
    }

    /**
     * Writes the four fields back in the order of RESPONSE_NAMES, with a null name written as JSON
     * null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Video,
    ) {
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("kind")
      VideoKindEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.kind)
      writer.name("imageUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUrl)
    }
  }

  /**
   * Reads one full anime from the "animes" array. It runs the same loop as the other adapters, but
   * over 23 fields, and delegates the nested objects and lists to the adapters above.
   */
  public object Anime: Adapter<AnimeQuery.Anime> {
    /**
     * There are 23 names, indexed 0..22, and each index has one branch in the when below. For
     * example, "studios" is 12, "videos" is 17 and "userRate" is 22.
     */
    public val RESPONSE_NAMES: List<String> = listOf("id", "name", "russian", "kind", "rating",
        "score", "status", "episodes", "episodesAired", "season", "poster", "genres", "studios",
        "related", "personRoles", "characterRoles", "screenshots", "videos", "scoresStats",
        "statusesStats", "descriptionHtml", "topic", "userRate")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Anime {
      // Each field has one local that starts as null. Only seven of them are checked after the
      // loop, and the rest may stay null.
      var id: String? = null
      var name: String? = null
      var russian: String? = null
      var kind: AnimeKindEnum? = null
      var rating: AnimeRatingEnum? = null
      var score: Double? = null
      var status: AnimeStatusEnum? = null
      var episodes: Int? = null
      var episodesAired: Int? = null
      var season: String? = null
      var poster: AnimeQuery.Poster? = null
      var genres: List<AnimeQuery.Genre>? = null
      var studios: List<AnimeQuery.Studio>? = null
      var related: List<AnimeQuery.Related>? = null
      var personRoles: List<AnimeQuery.PersonRole>? = null
      var characterRoles: List<AnimeQuery.CharacterRole>? = null
      var screenshots: List<AnimeQuery.Screenshot>? = null
      var videos: List<AnimeQuery.Video>? = null
      var scoresStats: List<AnimeQuery.ScoresStat>? = null
      var statusesStats: List<AnimeQuery.StatusesStat>? = null
      var descriptionHtml: String? = null
      var topic: AnimeQuery.Topic? = null
      var userRate: AnimeQuery.UserRate? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> russian = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // kind, rating and status are wrapped in NullableAdapter, so here the enums may be null,
          // unlike UserRate.status and StatusesStat.status.
          3 -> kind = NullableAdapter(AnimeKindEnum_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          4 -> rating = NullableAdapter(AnimeRatingEnum_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          // score is a Double that may be null, while episodes and episodesAired are non-null
          // Ints.
          5 -> score = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          6 -> status = NullableAdapter(AnimeStatusEnum_ResponseAdapter).fromJson(reader,
              customScalarAdapters)
          7 -> episodes = IntAdapter.fromJson(reader, customScalarAdapters)
          8 -> episodesAired = IntAdapter.fromJson(reader, customScalarAdapters)
          9 -> season = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          10 -> poster = NullableAdapter(Poster.obj()).fromJson(reader,
              customScalarAdapters)
          // NullableAdapter sits outside list(), so the genres array itself may be null but its
          // elements may not.
          11 -> genres = NullableAdapter(Genre.obj().list()).fromJson(reader,
              customScalarAdapters)
          // studios, screenshots and videos use list() without NullableAdapter and are checked
          // after the loop, so each must be present as an array. An empty array is accepted.
          12 -> studios = Studio.obj().list().fromJson(reader, customScalarAdapters)
          13 -> related = NullableAdapter(Related.obj().list()).fromJson(reader,
              customScalarAdapters)
          14 -> personRoles =
              NullableAdapter(PersonRole.obj().list()).fromJson(reader,
              customScalarAdapters)
          15 -> characterRoles =
              NullableAdapter(CharacterRole.obj().list()).fromJson(reader,
              customScalarAdapters)
          16 -> screenshots = Screenshot.obj().list().fromJson(reader, customScalarAdapters)
          17 -> videos = Video.obj().list().fromJson(reader, customScalarAdapters)
          // scoresStats and statusesStats are optional lists. Each element is read through its own
          // object adapter.
          18 -> scoresStats = NullableAdapter(ScoresStat.obj().list()).fromJson(
              reader, customScalarAdapters)
          19 -> statusesStats =
              NullableAdapter(StatusesStat.obj().list()).fromJson(reader,
              customScalarAdapters)
          20 -> descriptionHtml = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          // topic and userRate are optional nested objects. A JSON null yields null without
          // calling Topic or UserRate.
          21 -> topic = NullableAdapter(Topic.obj()).fromJson(reader,
              customScalarAdapters)
          22 -> userRate = NullableAdapter(UserRate.obj()).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // Seven fields are required, and they are checked in the order id, name, episodes,
      // episodesAired, studios, screenshots, videos. For an element that holds everything except
      // "videos", all fields are read and this chain ends in missingField(reader, "videos").
      if (id == null) {
        missingField(reader, "id")
      }
      if (name == null) {
        missingField(reader, "name")
      }
      if (episodes == null) {
        missingField(reader, "episodes")
      }
      if (episodesAired == null) {
        missingField(reader, "episodesAired")
      }
      if (studios == null) {
        missingField(reader, "studios")
      }
      if (screenshots == null) {
        missingField(reader, "screenshots")
      }
      if (videos == null) {
        missingField(reader, "videos")
      }
      // The result is built from all 23 locals. The fields not checked above keep whatever the
      // loop read, including null.
      return AnimeQuery.Anime(
        id = id,
        name = name,
        russian = russian,
        kind = kind,
        rating = rating,
        score = score,
        status = status,
        episodes = episodes,
        episodesAired = episodesAired,
        season = season,
        poster = poster,
        genres = genres,
        studios = studios,
        related = related,
        personRoles = personRoles,
        characterRoles = characterRoles,
        screenshots = screenshots,
        videos = videos,
        scoresStats = scoresStats,
        statusesStats = statusesStats,
        descriptionHtml = descriptionHtml,
        topic = topic,
        userRate = userRate
      )
    }

    /**
     * Writes all 23 names in RESPONSE_NAMES order, each through the same adapter its branch in
     * fromJson uses. Null optional fields are written as JSON null, so the output always has every
     * name.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Anime,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("russian")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.russian)
      writer.name("kind")
      NullableAdapter(AnimeKindEnum_ResponseAdapter).toJson(writer, customScalarAdapters,
          value.kind)
      writer.name("rating")
      NullableAdapter(AnimeRatingEnum_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.rating)
      writer.name("score")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.score)
      writer.name("status")
      NullableAdapter(AnimeStatusEnum_ResponseAdapter).toJson(writer,
          customScalarAdapters, value.status)
      writer.name("episodes")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodes)
      writer.name("episodesAired")
      IntAdapter.toJson(writer, customScalarAdapters, value.episodesAired)
      writer.name("season")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.season)
      writer.name("poster")
      NullableAdapter(Poster.obj()).toJson(writer, customScalarAdapters,
          value.poster)
      writer.name("genres")
      // The list adapter here is the same one fromJson uses for genres, so a null list is written
      // as null and a present list as an array of objects.
      NullableAdapter(Genre.obj().list()).toJson(writer, customScalarAdapters,
          value.genres)
      writer.name("studios")
      Studio.obj().list().toJson(writer, customScalarAdapters, value.studios)
      writer.name("related")
      NullableAdapter(Related.obj().list()).toJson(writer, customScalarAdapters,
          value.related)
      writer.name("personRoles")
      NullableAdapter(PersonRole.obj().list()).toJson(writer, customScalarAdapters,
          value.personRoles)
      writer.name("characterRoles")
      NullableAdapter(CharacterRole.obj().list()).toJson(writer,
          customScalarAdapters, value.characterRoles)
      writer.name("screenshots")
      // screenshots and videos are written without NullableAdapter, matching their required status
      // in fromJson.
      Screenshot.obj().list().toJson(writer, customScalarAdapters, value.screenshots)
      writer.name("videos")
      Video.obj().list().toJson(writer, customScalarAdapters, value.videos)
      writer.name("scoresStats")
      NullableAdapter(ScoresStat.obj().list()).toJson(writer, customScalarAdapters,
          value.scoresStats)
      writer.name("statusesStats")
      NullableAdapter(StatusesStat.obj().list()).toJson(writer,
          customScalarAdapters, value.statusesStats)
      writer.name("descriptionHtml")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionHtml)
      writer.name("topic")
      NullableAdapter(Topic.obj()).toJson(writer, customScalarAdapters,
          value.topic)
      writer.name("userRate")
      NullableAdapter(UserRate.obj()).toJson(writer, customScalarAdapters,
          value.userRate)
    }
  }

  /**
   * Reads Anime.poster, which is a different type from the poster types used by the nested Anime1,
   * Manga, Person and Character.
   */
  public object Poster: Adapter<AnimeQuery.Poster> {
    public val RESPONSE_NAMES: List<String> = listOf("originalUrl")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.Poster {
      var originalUrl: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> originalUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An Anime whose poster object lacks originalUrl fails here, even though the poster itself
      // is optional in Anime.
      if (originalUrl == null) {
        missingField(reader, "originalUrl")
      }
      return AnimeQuery.Poster(
        originalUrl = originalUrl
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.Poster,
    ) {
      writer.name("originalUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.originalUrl)
    }
  }

  /**
   * Reads one element of Anime.statusesStats. Its status uses the same UserRateStatusEnum as
   * UserRate.status, paired with a required count.
   */
  public object StatusesStat: Adapter<AnimeQuery.StatusesStat> {
    public val RESPONSE_NAMES: List<String> = listOf("status", "count")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AnimeQuery.StatusesStat {
      var status: UserRateStatusEnum? = null
      var count: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> status = UserRateStatusEnum_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> count = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // status is checked before count, so an element missing both reports "status".
      if (status == null) {
        missingField(reader, "status")
      }
      if (count == null) {
        missingField(reader, "count")
      }
      return AnimeQuery.StatusesStat(
        status = status,
        count = count
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AnimeQuery.StatusesStat,
    ) {
      // The enum and the count are written back under the names they were read from.
      writer.name("status")
      UserRateStatusEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.status)
      writer.name("count")
      IntAdapter.toJson(writer, customScalarAdapters, value.count)
    }
  }
}
