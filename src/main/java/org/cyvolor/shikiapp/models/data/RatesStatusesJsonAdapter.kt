/*
 * Reads and writes RatesStatuses as a JSON object with two required keys. fromJson loops over the
 * object's keys, uses the option indexes to choose the String or Int adapter from the supplied
 * Moshi, skips anything else, and builds the object only after endObject. toJson emits name and
 * value in a fixed order. A missing key or a JSON null for either field throws.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
public class RatesStatusesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatesStatuses>() {
  /**
   * Positions in this list are the indexes the when in fromJson switches on: 0 is name, 1 is
   * value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "value")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RatesStatuses").append(')') }

  public override fun fromJson(reader: JsonReader): RatesStatuses {
    // These start as null so that, after the loop, an absent key can be told apart and reported.
    var name: String? = null
    var value_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // The Int adapter returns null only for a JSON null, which is turned straight into an
        // error.
        1 -> value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Errors for missing keys are raised only now, once the whole object has been read.
    return RatesStatuses(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RatesStatuses?) {
    // Writing a null RatesStatuses is refused; nullable output needs a wrapped adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
