/*
 * Writes the single id variable of an AnimeQuery as one name/value pair into a JSON object the
 * writer already has open, using the non-null StringAdapter.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import org.cyvolor.AnimeQuery

public object AnimeQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: AnimeQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
