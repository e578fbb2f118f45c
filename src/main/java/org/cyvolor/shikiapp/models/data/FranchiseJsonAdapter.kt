/*
 * Converts Franchise to and from JSON with Moshi's streaming API, and passes both lists to
 * adapters that Moshi resolves for List<Link> and List<Node>. fromJson stores keys in nullable
 * locals and checks for missing fields only after the object ends. toJson always writes links,
 * nodes and current_id in that order.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FranchiseJsonAdapter(moshi: Moshi) : JsonAdapter<Franchise>() {
  /**
   * Each index returned by selectName matches a when branch: 0 is links, 1 is nodes, 2 is
   * current_id.
   */
  private val options = JsonReader.Options.of("links", "nodes", "current_id")

  /**
   * The element type is built with Types.newParameterizedType, so Moshi can find an adapter for
   * the full List<Link> type.
   */
  private val listOfLinkAdapter = moshi.adapter<List<Link>>(Types.newParameterizedType(List::class.java,
      Link::class.java), emptySet(), "links")

  private val listOfNodeAdapter = moshi.adapter<List<Node>>(Types.newParameterizedType(List::class.java,
      Node::class.java), emptySet(), "nodes")

  private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "currentId")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Franchise").append(')') }

  override fun fromJson(reader: JsonReader): Franchise {
    var links: List<Link>? = null
    var nodes: List<Node>? = null
    var currentId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null for any key throws at once. Unknown keys return -1 and are skipped, and a
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> links = listOfLinkAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("links", "links", reader)
        1 -> nodes = listOfNodeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("nodes", "nodes", reader)
        2 -> currentId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("currentId", "current_id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported here. For example, an input with only links and nodes
    // throws missingProperty for current_id.
    return Franchise(
        links = links ?: throw Util.missingProperty("links", "links", reader),
        nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader),
        currentId = currentId ?: throw Util.missingProperty("currentId", "current_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Franchise?) {
    // Null input throws instead of writing a JSON null. Callers must use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("links")
    listOfLinkAdapter.toJson(writer, value_.links)
    writer.name("nodes")
    listOfNodeAdapter.toJson(writer, value_.nodes)
    writer.name("current_id")
    longAdapter.toJson(writer, value_.currentId)
    writer.endObject()
  }
}
