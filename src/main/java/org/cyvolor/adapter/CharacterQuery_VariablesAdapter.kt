/*
 * Writes the id variable of a CharacterQuery into a JSON object the writer already has open. A
 * null id becomes JSON null; otherwise StringAdapter writes each element into a JSON array.
 */
package org.cyvolor.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import org.cyvolor.CharacterQuery

public object CharacterQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CharacterQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.id)
  }
}
