/*
 * Writes the variables of an AnimeListQuery to a JsonWriter as name/value pairs in a fixed order,
 * from page to search. Each value goes through an Apollo adapter chosen by that variable's type.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import org.cyvolor.AnimeListQuery
import org.cyvolor.type.adapter.OrderEnum_ResponseAdapter

public object AnimeListQuery_VariablesAdapter {
  /**
   * Writes only names and values and never begins or ends an object, so the writer must already be
   * inside a JSON object when this is called.
   */
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AnimeListQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("page")
    // page and limit use the non-null AnyAdapter, while every other variable here goes through a
    // nullable adapter.
    AnyAdapter.toJson(writer, customScalarAdapters, value.page)
    writer.name("limit")
    AnyAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("order")
    // nullable() wraps the enum adapter, so a null order is written as JSON null instead of being
    // handed to the enum adapter.
    OrderEnum_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.order)
    writer.name("kind")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.kind)
    writer.name("status")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.status)
    writer.name("season")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.season)
    writer.name("score")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.score)
    writer.name("duration")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("rating")
    NullableAnyAdapter.toJson(writer, customScalarAdapters, value.rating)
    writer.name("genre")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.genre)
    writer.name("search")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.search)
  }
}
