/*
 * Writes the page, limit and search variables of a CharacterListQuery as name/value pairs into a
 * JSON object the writer already has open. All three use nullable adapters, so a null property is
 * written as an explicit JSON null.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.CharacterListQuery

public object CharacterListQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CharacterListQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("page")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("limit")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("search")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.search)
  }
}
