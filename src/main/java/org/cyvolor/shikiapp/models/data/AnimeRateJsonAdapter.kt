/*
 * Converts AnimeRate objects to and from JSON through Moshi. The constructor resolves one delegate
 * adapter per value type, and both fromJson and toJson route each field through its delegate.
 * Reading gathers the fields into local nullable variables in whatever order the keys arrive, and
 * builds AnimeRate only after the object closes, so a missing required field is reported at the
 * end.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AnimeRateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnimeRate>() {
  /**
   * The position of each name is the index matched in fromJson's when, so the two lists must be
   * reordered together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "score", "status",
      "text", "episodes", "chapters", "volumes", "text_html", "rewatches", "anime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * This adapter is shared by score, episodes and rewatches; the "score" argument only labels
   * Moshi lookup errors and does not restrict use.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "score")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * The boxed Integer type makes a JSON null read as null; chapters and volumes share this
   * adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "chapters")

  private val animeRateInfoAdapter: JsonAdapter<AnimeRateInfo> =
      moshi.adapter(AnimeRateInfo::class.java, emptySet(), "anime")

  /**
   * The capacity 31 is the exact length of "GeneratedJsonAdapter(AnimeRate)": 21 + 9 + 1
   * characters.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("AnimeRate").append(')') }

  public override fun fromJson(reader: JsonReader): AnimeRate {
    var id: Long? = null
    var score: Int? = null
    var status: String? = null
    var text: String? = null
    var episodes: Int? = null
    var chapters: Int? = null
    var volumes: Int? = null
    var textHtml: String? = null
    var rewatches: Int? = null
    var anime: AnimeRateInfo? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one. A required field that is
    // present but JSON null fails at once through unexpectedNull, while an optional field stores
    // null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        3 -> text = nullableStringAdapter.fromJson(reader)
        4 -> episodes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodes",
            "episodes", reader)
        5 -> chapters = nullableIntAdapter.fromJson(reader)
        6 -> volumes = nullableIntAdapter.fromJson(reader)
        7 -> textHtml = nullableStringAdapter.fromJson(reader)
        8 -> rewatches = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewatches",
            "rewatches", reader)
        9 -> anime = animeRateInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anime",
            "anime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field that never appeared throws missingProperty here. For example, an object
    // without "rewatches" is read completely and then fails naming rewatches; absent optional
    // fields stay null.
    return AnimeRate(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        text = text,
        episodes = episodes ?: throw Util.missingProperty("episodes", "episodes", reader),
        chapters = chapters,
        volumes = volumes,
        textHtml = textHtml,
        rewatches = rewatches ?: throw Util.missingProperty("rewatches", "rewatches", reader),
        anime = anime ?: throw Util.missingProperty("anime", "anime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AnimeRate?): Unit {
    // Null input is handled by the nullSafe() wrapper before it reaches this method, so here it is
    // rejected.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("text")
    // The writer's serializeNulls setting decides whether a null text is written as JSON null or
    // dropped together with its name.
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("episodes")
    intAdapter.toJson(writer, value_.episodes)
    writer.name("chapters")
    nullableIntAdapter.toJson(writer, value_.chapters)
    writer.name("volumes")
    nullableIntAdapter.toJson(writer, value_.volumes)
    writer.name("text_html")
    nullableStringAdapter.toJson(writer, value_.textHtml)
    writer.name("rewatches")
    intAdapter.toJson(writer, value_.rewatches)
    writer.name("anime")
    animeRateInfoAdapter.toJson(writer, value_.anime)
    writer.endObject()
  }
}
