/*
 * Turns rate status strings in JSON into UserRateStatusEnum and back. An unrecognised status
 * becomes UNKNOWN__, and writing it back emits the literal "UNKNOWN__".
 */
package org.cyvolor.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.type.UserRateStatusEnum

public object UserRateStatusEnum_ResponseAdapter : Adapter<UserRateStatusEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRateStatusEnum {
    // The !! makes a null status throw before any lookup happens.
    val rawValue = reader.nextString()!!
    return UserRateStatusEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserRateStatusEnum,
  ) {
    writer.value(value.rawValue)
  }
}
