package org.cyvolor.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import org.cyvolor.CharacterQuery

/**
 * id is a nullable list of non-null strings, so it can request several characters at once.
 */
public object CharacterQuery_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: CharacterQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("id")
    // The list may be null as a whole, but each element must be a non-null string.
    StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.id)
  }
}
