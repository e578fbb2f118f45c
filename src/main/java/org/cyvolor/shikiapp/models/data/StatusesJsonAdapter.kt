/*
 * Converts Statuses to and from a JSON object with Moshi, sharing one list adapter between both
 * fields. fromJson matches each key against the prebuilt options, fills local variables and skips
 * unknown keys. It builds Statuses only after the closing brace, throwing if either list is absent
 * or null. toJson writes anime, then manga.
 */
package org.cyvolor.shikiapp.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatusesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Statuses>() {
  public override fun toString(): String {
    val sb = StringBuilder(30)
    return sb.append("GeneratedJsonAdapter(").append("Statuses").append(')').toString()
  }

  /**
   * Index order must match the when branches in fromJson: 0 is anime, 1 is manga.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("anime", "manga")

  private val listOfShortInfoAdapter: JsonAdapter<List<ShortInfo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ShortInfo::class.java), emptySet(), "anime")

  public override fun fromJson(reader: JsonReader): Statuses {
    var anime: List<ShortInfo>? = null
    var manga: List<ShortInfo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null fails here, while an absent key fails later via missingProperty.
        0 -> anime = this.listOfShortInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anime", "anime", reader)
        1 -> manga = this.listOfShortInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("manga", "manga", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key repeats, the last value wins, since each match overwrites the local.
    return Statuses(
        anime = anime ?: throw Util.missingProperty("anime", "anime", reader),
        manga = manga ?: throw Util.missingProperty("manga", "manga", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Statuses?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("anime")
    this.listOfShortInfoAdapter.toJson(writer, value_.anime)
    writer.name("manga")
    this.listOfShortInfoAdapter.toJson(writer, value_.manga)
    writer.endObject()
  }
}
