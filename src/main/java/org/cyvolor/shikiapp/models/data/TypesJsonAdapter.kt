/*
 * Reads and writes Types as a JSON object holding anime and manga arrays, and one list adapter for
 * List<RatesScores> handles both. Decoding skips unknown keys and throws if either list is missing
 * or null. Encoding always writes both keys, anime first.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TypesJsonAdapter(moshi: Moshi) : JsonAdapter<Types>() {
  private val options: JsonReader.Options = JsonReader.Options.of("anime", "manga")

  /**
   * The element type has to be given as a parameterized List type so Moshi can find the
   * RatesScores adapter. The fully qualified name avoids a clash with this package's own Types
   * class.
   */
  private val listOfRatesScoresAdapter: JsonAdapter<List<RatesScores>> =
      moshi.adapter(com.squareup.moshi.Types.newParameterizedType(List::class.java,
      RatesScores::class.java), emptySet(), "anime")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Types").append(')') }

  public override fun fromJson(reader: JsonReader): Types {
    var anime: List<RatesScores>? = null
    var manga: List<RatesScores>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> anime = listOfRatesScoresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anime",
            "anime", reader)
        1 -> manga = listOfRatesScoresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manga",
            "manga", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before the missing-key checks, so a badly formed object fails on its
    // structure first.
    reader.endObject()
    return Types(
        anime = anime ?: throw Util.missingProperty("anime", "anime", reader),
        manga = manga ?: throw Util.missingProperty("manga", "manga", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Types?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("anime")
    listOfRatesScoresAdapter.toJson(writer, value_.anime)
    writer.name("manga")
    listOfRatesScoresAdapter.toJson(writer, value_.manga)
    writer.endObject()
  }
}
