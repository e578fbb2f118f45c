/*
 * Converts Node objects to and from JSON objects through Moshi. fromJson reads keys in any order
 * into nullable locals, matching each name by its position in a fixed options table, and builds
 * the Node only after the object closes, so an absent required key fails only once the whole
 * object has been read. toJson writes all eight keys in a fixed order. Each value type shares one
 * delegate adapter, which is fetched from the Moshi instance when the adapter is built.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NodeJsonAdapter(moshi: Moshi) : JsonAdapter<Node>() {

  /**
   * The position of each name here is the branch number that selectName returns in fromJson, so
   * reordering this list breaks the mapping to fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "date", "name",
      "image_url", "url", "year", "kind", "weight")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The boxed Int type lets a JSON null for year read as null instead of failing as the primitive
   * adapter would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "year")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "weight")

  override fun fromJson(reader: JsonReader): Node {
    var id: Long? = null
    var date: Long? = null
    var name: String? = null
    var imageUrl: String? = null
    var url: String? = null
    var year: Int? = null
    var kind: String? = null
    var weight: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while an absent key throws later in the
        // constructor call.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> date = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
        2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("imageUrl", "image_url", reader)
        4 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        // year is the only optional field, and both null and a missing key leave it null.
        5 -> year = nullableIntAdapter.fromJson(reader)
        6 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
            reader)
        7 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards any nested object or array under the unknown key, keeping the
          // reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null here means its key never appeared in the object.
    return Node(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        year = year,
        kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Node?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("date")
    longAdapter.toJson(writer, value_.date)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("year")
    nullableIntAdapter.toJson(writer, value_.year)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("weight")
    intAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }

  /**
   * The capacity 26 equals the label length: 21 characters for the prefix up to the opening
   * parenthesis, 4 for Node and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
    append("GeneratedJsonAdapter(").append("Node").append(')')
  }
}
