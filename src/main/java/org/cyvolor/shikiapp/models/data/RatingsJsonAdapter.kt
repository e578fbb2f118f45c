/*
 * Reads and writes Ratings, an object whose only required key, anime, holds an array of
 * RatesScores. The list adapter is resolved once from the supplied Moshi for the parameterized
 * type List<RatesScores>, so each element goes through whatever RatesScores adapter Moshi
 * provides. Other keys are skipped on reading. A missing anime key or a JSON null for it throws.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
public class RatingsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Ratings>() {
  private val options: JsonReader.Options = JsonReader.Options.of("anime")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi can choose a RatesScores adapter
   * for each item rather than treating it as an untyped list.
   */
  private val listOfRatesScoresAdapter: JsonAdapter<List<RatesScores>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RatesScores::class.java),
      emptySet(), "anime")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Ratings").append(')') }

  public override fun fromJson(reader: JsonReader): Ratings {
    var anime: List<RatesScores>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty JSON array gives an empty list and is accepted; only JSON null is an error.
        0 -> anime = listOfRatesScoresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anime",
            "anime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check comes after endObject, so the reader has consumed the whole object
    // before it throws.
    return Ratings(
        anime = anime ?: throw Util.missingProperty("anime", "anime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Ratings?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("anime")
    listOfRatesScoresAdapter.toJson(writer, value_.anime)
    writer.endObject()
  }
}
