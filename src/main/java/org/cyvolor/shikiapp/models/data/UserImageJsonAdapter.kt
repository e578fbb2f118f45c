/*
 * Converts UserImage to and from JSON with Moshi. fromJson matches each name against a prebuilt
 * option table, skips unknown names, and throws if any field is null or absent. toJson writes all
 * seven fields in a fixed order through one shared String adapter.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserImage>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for x160
   * through 6 for x16, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("x160", "x148", "x80", "x64",
      "x48", "x32", "x16")

  /**
   * One adapter serves all seven string fields; the "x160" argument is only the field name passed
   * with this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "x160")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UserImage").append(')') }

  override fun fromJson(reader: JsonReader): UserImage {
    reader.beginObject()
    var x160: String? = null
    var x148: String? = null
    var x80: String? = null
    var x64: String? = null
    var x48: String? = null
    var x32: String? = null
    var x16: String? = null
    // Locals stay null until their key is seen; a repeated key overwrites the earlier value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here via unexpectedNull, while an absent key is caught
          // only after the loop.
          x160 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x160", "x160", reader)
        }
        1 -> {
          x148 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x148", "x148",
              reader)
        }
        2 -> {
          x80 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x80", "x80", reader)
        }
        3 -> {
          x64 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x64", "x64", reader)
        }
        4 -> {
          x48 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x48", "x48", reader)
        }
        5 -> {
          x32 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x32", "x32", reader)
        }
        6 -> {
          x16 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x16", "x16", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A name that selectName cannot match is left unread, so skipName must consume it before
          // skipValue drops the value of any shape.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object carrying x160 through x32 but no x16 fails here with missingProperty
    // for x16.
    return UserImage(
        x160 = x160 ?: throw Util.missingProperty("x160", "x160", reader),
        x148 = x148 ?: throw Util.missingProperty("x148", "x148", reader),
        x80 = x80 ?: throw Util.missingProperty("x80", "x80", reader),
        x64 = x64 ?: throw Util.missingProperty("x64", "x64", reader),
        x48 = x48 ?: throw Util.missingProperty("x48", "x48", reader),
        x32 = x32 ?: throw Util.missingProperty("x32", "x32", reader),
        x16 = x16 ?: throw Util.missingProperty("x16", "x16", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserImage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the option table's order, so fromJson reads this output back without
    // skipping anything.
    writer.beginObject()
    writer.name("x160")
    stringAdapter.toJson(writer, value_.x160)
    writer.name("x148")
    stringAdapter.toJson(writer, value_.x148)
    writer.name("x80")
    stringAdapter.toJson(writer, value_.x80)
    writer.name("x64")
    stringAdapter.toJson(writer, value_.x64)
    writer.name("x48")
    stringAdapter.toJson(writer, value_.x48)
    writer.name("x32")
    stringAdapter.toJson(writer, value_.x32)
    writer.name("x16")
    stringAdapter.toJson(writer, value_.x16)
    writer.endObject()
  }
}
