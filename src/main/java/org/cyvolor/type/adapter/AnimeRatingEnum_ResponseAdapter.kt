/*
 * Reads an anime rating from a JSON string through AnimeRatingEnum.safeValueOf and writes it back
 * as its rawValue. The custom scalar adapters are not used in either direction.
 */
package org.cyvolor.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.type.AnimeRatingEnum

public object AnimeRatingEnum_ResponseAdapter : Adapter<AnimeRatingEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnimeRatingEnum {
    // A null rating fails at the !! rather than reaching safeValueOf.
    val rawValue = reader.nextString()!!
    return AnimeRatingEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnimeRatingEnum,
  ) {
    writer.value(value.rawValue)
  }
}
