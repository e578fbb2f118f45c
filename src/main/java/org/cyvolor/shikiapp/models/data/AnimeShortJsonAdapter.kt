/*
 * Converts AnimeShort objects to and from JSON through Moshi, with one delegate adapter per value
 * type resolved when the adapter is built. fromJson accepts the twelve keys in any order and
 * ignores unknown ones. It then builds the object, requiring only id, name, image and url, while
 * every other field may be absent or null. toJson writes all twelve keys in a fixed order under
 * the same JSON names that fromJson reads.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AnimeShortJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnimeShort>() {
  /**
   * Each name's position is the index matched in fromJson's when, so reordering one without the
   * other would assign values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "russian",
      "image", "url", "kind", "score", "status", "episodes", "episodes_aired", "aired_on",
      "released_on")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "id")

  /**
   * This adapter is shared by name and url; the "name" argument only labels Moshi lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * This adapter is shared by russian, kind, score, status, aired_on and released_on, and it
   * passes JSON null through as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "russian")

  private val imageAdapter: JsonAdapter<Image> = moshi.adapter(Image::class.java, emptySet(),
      "image")

  /**
   * The boxed Integer type lets episodes and episodes_aired read a JSON null as null instead of
   * failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "episodes")

  /**
   * The capacity 32 is the exact length of "GeneratedJsonAdapter(AnimeShort)": 21 + 10 + 1
   * characters.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AnimeShort").append(')') }

  public override fun fromJson(reader: JsonReader): AnimeShort {
    var id: Long? = null
    var name: String? = null
    var russian: String? = null
    var image: Image? = null
    var url: String? = null
    var kind: String? = null
    var score: String? = null
    var status: String? = null
    var episodes: Int? = null
    var episodesAired: Int? = null
    var airedOn: String? = null
    var releasedOn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value. A required key given as JSON null fails immediately,
      // while an unmatched key returns -1 and is skipped with its value.
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> russian = nullableStringAdapter.fromJson(reader)
        3 -> image = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
            reader)
        4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        5 -> kind = nullableStringAdapter.fromJson(reader)
        6 -> score = nullableStringAdapter.fromJson(reader)
        7 -> status = nullableStringAdapter.fromJson(reader)
        8 -> episodes = nullableIntAdapter.fromJson(reader)
        9 -> episodesAired = nullableIntAdapter.fromJson(reader)
        10 -> airedOn = nullableStringAdapter.fromJson(reader)
        11 -> releasedOn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object that has an image but no "url" throws missingProperty naming url
    // here. Optional fields that never appeared stay null.
    return AnimeShort(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        russian = russian,
        image = image ?: throw Util.missingProperty("image", "image", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        kind = kind,
        score = score,
        status = status,
        episodes = episodes,
        episodesAired = episodesAired,
        airedOn = airedOn,
        releasedOn = releasedOn
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AnimeShort?): Unit {
    // Writing null needs the nullSafe() wrapper, which never calls this method with null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("russian")
    // Depending on the writer's serializeNulls setting, a null russian, or any later nullable
    // field, is written as JSON null or omitted with its name.
    nullableStringAdapter.toJson(writer, value_.russian)
    writer.name("image")
    imageAdapter.toJson(writer, value_.image)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value_.kind)
    writer.name("score")
    nullableStringAdapter.toJson(writer, value_.score)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("episodes")
    nullableIntAdapter.toJson(writer, value_.episodes)
    writer.name("episodes_aired")
    nullableIntAdapter.toJson(writer, value_.episodesAired)
    writer.name("aired_on")
    nullableStringAdapter.toJson(writer, value_.airedOn)
    writer.name("released_on")
    nullableStringAdapter.toJson(writer, value_.releasedOn)
    writer.endObject()
  }
}
