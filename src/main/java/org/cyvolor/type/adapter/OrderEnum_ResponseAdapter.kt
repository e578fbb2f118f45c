/*
 * Serialises OrderEnum as its raw string and parses one back. Strings outside the known orders
 * become UNKNOWN__ through safeValueOf, so parsing never fails on an unknown order.
 */
package org.cyvolor.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.type.OrderEnum

public object OrderEnum_ResponseAdapter : Adapter<OrderEnum> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderEnum {
    // Only a null value throws here, because of the !!.
    val rawValue = reader.nextString()!!
    return OrderEnum.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OrderEnum,
  ) {
    writer.value(value.rawValue)
  }
}
