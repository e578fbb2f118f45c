/*
 * Describes one GraphQL read of a list of people. The six constructor values become the
 * operation's variables, and document() supplies the query text that declares and passes them.
 * serializeVariables hands this instance to the variables adapter. adapter() decodes the reply
 * into Data, which holds Person entries, each with an optional Poster. rootField exposes the
 * selection tree the query asks for, rooted at the "data" field.
 */
package org.cyvolor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import org.cyvolor.adapter.PeopleQuery_ResponseAdapter
import org.cyvolor.adapter.PeopleQuery_VariablesAdapter
import org.cyvolor.selections.PeopleQuerySelections

data class PeopleQuery(
  val page: Any?,
  val limit: Any?,
  val search: String?,
  val isSeyu: Boolean?,
  val isProducer: Boolean?,
  val isMangaka: Boolean?,
) : Query<PeopleQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * obj() wraps the Data adapter so that it reads and writes one JSON object, which is the whole
   * reply body.
   */
  override fun adapter(): Adapter<Data> = PeopleQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = org.cyvolor.type.Query.type
  )
        .selections(PeopleQuerySelections.__root)
        .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    PeopleQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  val ignoreErrors: Boolean = false

  companion object {
    const val OPERATION_ID: String =
        "7d5d8afa3ade3051ad8f06292f652beacb2ffc634901f3ac4e71ac8b3623fdfc"

    const val OPERATION_NAME: String = "People"

    /**
     * Each ${'$'} puts a literal dollar sign before a variable name in the query text. Because
     * this is a getter, the string is evaluated on each access rather than stored.
     */
    val OPERATION_DOCUMENT: String
      get() =
        """query People(${'$'}page: PositiveInt, ${'$'}limit: PositiveInt, ${'$'}search: String, ${'$'}isSeyu: Boolean, ${'$'}isProducer: Boolean, ${'$'}isMangaka: Boolean) { people(page: ${'$'}page, limit: ${'$'}limit, search: ${'$'}search, isSeyu: ${'$'}isSeyu, isProducer: ${'$'}isProducer, isMangaka: ${'$'}isMangaka) { id name russian poster { originalUrl } } }"""
  }

  data class Data(
    val people: List<Person>,
  ) : Query.Data

  /**
   * id and name are never null after decoding, while russian and poster may be.
   */
  data class Person(
    val id: String,
    val name: String,
    val russian: String?,
    val poster: Poster?,
  )

  data class Poster(
    val originalUrl: String,
  )
}
