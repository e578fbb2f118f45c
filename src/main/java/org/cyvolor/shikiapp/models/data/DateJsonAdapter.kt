/*
 * Converts Date objects to and from JSON objects with optional day, month and year keys, using
 * Moshi's nullable Int adapter for each value. fromJson stores each known key's value and clears
 * that key's bit in a mask, skipping unknown keys. If all three keys appear it calls the plain
 * constructor; otherwise it calls Date's synthetic defaults constructor through reflection,
 * passing the mask so unseen fields keep their defaults. toJson writes all three keys in fixed
 * order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DateJsonAdapter(moshi: Moshi) : JsonAdapter<Date>() {
  private val options: JsonReader.Options = JsonReader.Options.of("day", "month", "year")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "day")

  @Volatile
  private var constructorRef: Constructor<Date>? = null

  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Date").append(')')
  }

  override fun fromJson(reader: JsonReader): Date {
    var day: Int? = null
    var month: Int? = null
    var year: Int? = null
    // Bits 0, 1 and 2 stay set while day, month and year are unseen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          day = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          month = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          year = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: only "day" present leaves mask0 at -2, not -8, so month and year take defaults.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      return Date(
        day = day,
        month = month,
        year = year
      )
    } else {
      // Fields missing from the JSON fall back to the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") var localConstructor = constructorRef
      if (localConstructor == null) {
        // Looked up once and cached in constructorRef for later calls.
        localConstructor = Date::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = localConstructor
      }
      // The trailing null fills the marker parameter.
      return localConstructor!!.newInstance(day, month, year, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Date?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("day")
    nullableIntAdapter.toJson(writer, value_.day)
    writer.name("month")
    nullableIntAdapter.toJson(writer, value_.month)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.endObject()
  }
}
