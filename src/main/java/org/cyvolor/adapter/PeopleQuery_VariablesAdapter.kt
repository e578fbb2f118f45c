/*
 * Writes the query's six variables as JSON name-value pairs: page and limit through the any-type
 * adapter, search as a string, and the three flags as booleans. Every variable is written, and a
 * null one goes out as a JSON null under its name.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.PeopleQuery

public object PeopleQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: PeopleQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each name must be followed by its value before the next name is written.
    writer.name("page")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("limit")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("search")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.search)
    writer.name("isSeyu")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSeyu)
    writer.name("isProducer")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isProducer)
    writer.name("isMangaka")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMangaka)
  }
}
