/*
 * Reads and writes Studio as a JSON object through Moshi, delegating each field to a per-type
 * adapter fetched once at construction. fromJson walks the keys and maps each to a slot via the
 * options table. It constructs Studio after endObject, with four required fields and image allowed
 * to be null or missing. toJson emits all five keys in declared order, writing image as JSON null
 * when it is absent.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StudioJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Studio>() {
  public override fun toString(): String {
    val sb = StringBuilder(28)
    return sb.append("GeneratedJsonAdapter(").append("Studio").append(')').toString()
  }

  /**
   * Positions 0 to 4 correspond to the when branches in fromJson; reordering one without the other
   * swaps fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "filtered_name", "real", "image")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Shared by name and filtered_name, both non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "real")

  /**
   * Declared nullable so image can decode to null without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")

  public override fun fromJson(reader: JsonReader): Studio {
    var id: Long? = null
    var name: String? = null
    var filteredName: String? = null
    var real: Boolean? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // The error names the Kotlin property filteredName and the JSON key filtered_name.
        2 -> filteredName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filteredName",
            "filtered_name", reader)
        3 -> real = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("real", "real", reader)
        // No null check: a JSON null and a missing key both leave image as null.
        4 -> image = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":1,"name":"A","real":true} has no filtered_name, so it throws
    // missingProperty for filteredName.
    return Studio(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        filteredName = filteredName ?: throw Util.missingProperty("filteredName", "filtered_name", reader),
        real = real ?: throw Util.missingProperty("real", "real", reader),
        image = image
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Studio?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.longAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("filtered_name")
    this.stringAdapter.toJson(writer, value_.filteredName)
    writer.name("real")
    this.booleanAdapter.toJson(writer, value_.real)
    writer.name("image")
    this.nullableStringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
