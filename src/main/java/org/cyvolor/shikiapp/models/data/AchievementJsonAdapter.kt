/*
 * Reads and writes Achievement JSON for Moshi. Three shared adapters, one each for Long, String
 * and Int, serve all seven fields. fromJson walks the object, matches keys by their index in the
 * options table and stores each one in a nullable local. It constructs Achievement only after
 * endObject, throwing if any field stayed unset. toJson emits the seven keys in the same order as
 * the options table.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AchievementJsonAdapter(moshi: Moshi) : JsonAdapter<Achievement>() {
  /**
   * A key's position here is the selectName result, 0 for id through 6 for updated_at, so
   * reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "neko_id", "level",
      "progress", "user_id", "created_at", "updated_at")

  /**
   * The id is a Long, so a value beyond Int range such as 3000000000 parses here, while the Int
   * fields would fail on it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nekoId")

  /**
   * This adapter is shared by level, progress and user_id, even though it was requested under the
   * name level.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "level")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Achievement").append(')') }

  public override fun fromJson(reader: JsonReader): Achievement {
    var id: Long? = null
    var nekoId: String? = null
    var level: Int? = null
    var progress: Int? = null
    var userId: Int? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = longAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
        1 -> nekoId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("nekoId", "neko_id",
            reader)
        2 -> level = intAdapter.fromJson(reader) ?: throw unexpectedNull("level", "level", reader)
        3 -> progress = intAdapter.fromJson(reader) ?: throw unexpectedNull("progress", "progress",
            reader)
        4 -> userId = intAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "user_id",
            reader)
        5 -> createdAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("createdAt",
            "created_at", reader)
        6 -> updatedAt = stringAdapter.fromJson(reader) ?: throw unexpectedNull("updatedAt",
            "updated_at", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown name was already skipped, so skipValue drops its value, whole objects or
          // arrays included, and the loop moves on to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked in the order written, so when both id and level are absent the error
    // names id.
    return Achievement(
        id = id ?: throw missingProperty("id", "id", reader),
        nekoId = nekoId ?: throw missingProperty("nekoId", "neko_id", reader),
        level = level ?: throw missingProperty("level", "level", reader),
        progress = progress ?: throw missingProperty("progress", "progress", reader),
        userId = userId ?: throw missingProperty("userId", "user_id", reader),
        createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
        updatedAt = updatedAt ?: throw missingProperty("updatedAt", "updated_at", reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: Achievement?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every field is non-null, so the output always has all seven keys, even when the strings are
    // empty.
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("neko_id")
    stringAdapter.toJson(writer, value_.nekoId)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("progress")
    intAdapter.toJson(writer, value_.progress)
    writer.name("user_id")
    intAdapter.toJson(writer, value_.userId)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
