/*
 * Adapter for VideoKindEnum: it reads the kind string, resolves it with safeValueOf and writes
 * rawValue back. These are the raw kinds that VideoKinds groups into the sections of the video
 * dialog.
 */
package org.cyvolor.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.type.VideoKindEnum

public object VideoKindEnum_ResponseAdapter : Adapter<VideoKindEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoKindEnum {
    // A JSON null kind throws here at the !!.
    val rawValue = reader.nextString()!!
    return VideoKindEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VideoKindEnum,
  ) {
    writer.value(value.rawValue)
  }
}
