/*
 * Reads and writes Related as a JSON object with two required string keys and two optional nested
 * objects. fromJson matches keys through the option list, sends both strings through one shared
 * String adapter and the nested objects through nullable AnimeShort and MangaShort adapters from
 * the supplied Moshi, and skips unknown keys. Only relation and relation_russian are checked for
 * absence or null; anime and manga default to null. toJson always writes all four keys in the same
 * order as the option list.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
public class RelatedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Related>() {
  /**
   * The order sets the indexes used in fromJson: 0 relation, 1 relation_russian, 2 anime, 3 manga.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("relation", "relation_russian",
      "anime", "manga")

  /**
   * A single String adapter serves both relation and relation_russian, since they share the same
   * type and settings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "relation")

  private val nullableAnimeShortAdapter: JsonAdapter<AnimeShort?> =
      moshi.adapter(AnimeShort::class.java, emptySet(), "anime")

  private val nullableMangaShortAdapter: JsonAdapter<MangaShort?> =
      moshi.adapter(MangaShort::class.java, emptySet(), "manga")

  public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").
      append("Related").append(')') }

  public override fun fromJson(reader: JsonReader): Related {
    var relation: String? = null
    var relationRussian: String? = null
    // anime and manga have no missing-key check, so if a key is absent its field simply stays
    // null.
    var anime: AnimeShort? = null
    var manga: MangaShort? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> relation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relation", "relation", reader)
        // Note the JSON key relation_russian maps to relationRussian; both names go into the error
        // so either can be traced.
        1 -> relationRussian = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relationRussian", "relation_russian", reader)
        // No null check here: a JSON null for anime or manga is stored as null.
        2 -> anime = nullableAnimeShortAdapter.fromJson(reader)
        3 -> manga = nullableMangaShortAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the two string fields can make construction fail; a Related object with neither anime
    // nor manga is still built.
    return Related(
        relation = relation ?: throw Util.missingProperty("relation", "relation", reader),
        relationRussian = relationRussian ?: throw Util.missingProperty("relationRussian", "relation_russian", reader),
        anime = anime,
        manga = manga
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Related?) {
    // A null Related is refused here; only its inner anime and manga fields may be null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("relation")
    stringAdapter.toJson(writer, value_.relation)
    writer.name("relation_russian")
    stringAdapter.toJson(writer, value_.relationRussian)
    writer.name("anime")
    // The key is written even when the field is null, and the nullable adapter then handles the
    // null value.
    nullableAnimeShortAdapter.toJson(writer, value_.anime)
    writer.name("manga")
    nullableMangaShortAdapter.toJson(writer, value_.manga)
    writer.endObject()
  }
}
