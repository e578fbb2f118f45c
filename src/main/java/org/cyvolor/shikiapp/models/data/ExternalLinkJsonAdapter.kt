/*
 * Converts ExternalLink to and from JSON using Moshi's streaming reader and writer. The delegate
 * adapters are fetched once from the given Moshi when the adapter is built. fromJson collects each
 * key into a nullable local variable. It builds the object only after the whole JSON object has
 * been read, and throws if a required field was an explicit null or never appeared. toJson writes
 * all nine keys in a fixed order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExternalLinkJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalLink>() {
  /**
   * selectName returns a position in this list, so the order here must match the when branches 0
   * to 8 in fromJson. Reordering it would send values to the wrong fields.
   */
  private val options = JsonReader.Options.of("id", "kind", "url", "source", "entry_id",
      "entry_type", "created_at", "updated_at", "imported_at")

  /**
   * javaObjectType gives the boxed Long, so a JSON null can be read into id.
   */
  private val nullableLongAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(),
      "id")

  private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "kind")

  /**
   * Long::class.java is the primitive long, so a null entry_id is rejected by the elvis check in
   * fromJson.
   */
  private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "entryId")

  private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
      "createdAt")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ExternalLink").append(')') }

  override fun fromJson(reader: JsonReader): ExternalLink {
    // Every local starts as null, so a required key that never appears is still null at the end
    // and is caught when the object is built. For id and the timestamps, absent and null both give
    // null.
    var id: Long? = null
    var kind: String? = null
    var url: String? = null
    var source: String? = null
    var entryId: Long? = null
    var entryType: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var importedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An unknown key gives -1, and its name and
      // value are skipped.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        // An explicit JSON null for a required field fails at once, and the error names both the
        // Kotlin property and the JSON key.
        1 -> kind = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("kind", "kind", reader)
        2 -> url = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("url", "url", reader)
        3 -> source = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("source", "source", reader)
        4 -> entryId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("entryId", "entry_id", reader)
        5 -> entryType = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("entryType", "entry_type", reader)
        6 -> createdAt = nullableStringAdapter.fromJson(reader)
        7 -> updatedAt = nullableStringAdapter.fromJson(reader)
        8 -> importedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are found only here, after endObject. For example, {"kind":"x"} with
    // no url throws missingProperty for url.
    return ExternalLink(
        id = id,
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        source = source ?: throw Util.missingProperty("source", "source", reader),
        entryId = entryId ?: throw Util.missingProperty("entryId", "entry_id", reader),
        entryType = entryType ?: throw Util.missingProperty("entryType", "entry_type", reader),
        createdAt = createdAt,
        updatedAt = updatedAt,
        importedAt = importedAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExternalLink?) {
    // A null value cannot be written. Callers must wrap the adapter in nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether a null id or timestamp shows up as a key depends on the writer's serializeNulls
    // setting.
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("source")
    stringAdapter.toJson(writer, value_.source)
    writer.name("entry_id")
    longAdapter.toJson(writer, value_.entryId)
    writer.name("entry_type")
    stringAdapter.toJson(writer, value_.entryType)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("imported_at")
    nullableStringAdapter.toJson(writer, value_.importedAt)
    writer.endObject()
  }
}
