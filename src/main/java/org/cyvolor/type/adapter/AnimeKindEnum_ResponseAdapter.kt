/*
 * Converts AnimeKindEnum to and from a plain JSON string. fromJson hands the string it reads to
 * safeValueOf, and toJson writes rawValue back, so a kind round-trips unchanged.
 */
package org.cyvolor.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.type.AnimeKindEnum

public object AnimeKindEnum_ResponseAdapter : Adapter<AnimeKindEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeKindEnum {
    // The !! turns a JSON null kind into an exception.
    val rawValue = reader.nextString()!!
    return AnimeKindEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnimeKindEnum,
  ) {
    writer.value(value.rawValue)
  }
}
