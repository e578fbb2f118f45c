/*
 * Defines a GraphQL query that fetches characters with their id, name, Russian name and poster
 * URL, optionally paged and filtered by a search string. A client reads id(), document() and
 * name() to identify the request. serializeVariables hands this instance to the variables adapter
 * to write page, limit and search. adapter() parses the JSON response into Data, and rootField()
 * describes the fields selected under the root Query type.
 */
package org.cyvolor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import org.cyvolor.adapter.CharacterListQuery_ResponseAdapter
import org.cyvolor.adapter.CharacterListQuery_VariablesAdapter
import org.cyvolor.selections.CharacterListQuerySelections

/**
 * page, limit and search are always written, as an explicit null when unset.
 */
data class CharacterListQuery(
    val page: Any?,
    val limit: Any?,
    val search: String?,
) : Query<CharacterListQuery.Data> {
    /**
     * Declared in the class body rather than the constructor, so it is fixed at false and takes no
     * part in equals, hashCode or copy.
     */
    val ignoreErrors: Boolean = false

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * withDefaultValues is passed through unchanged; the adapter decides how it affects the
     * output.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        CharacterListQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = CharacterListQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = org.cyvolor.type.Query.type
    )
    .selections(CharacterListQuerySelections.__root)
    .build()

    /**
     * characters is non-null, so a response without the list cannot be parsed into Data.
     */
    data class Data(
        val characters: List<Character>
    ) : Query.Data

    /**
     * id and name are required, while russian and poster may be null for any character.
     */
    data class Character(
        val id: String,
        val name: String,
        val russian: String?,
        val poster: Poster?
    )

    data class Poster(
        val originalUrl: String
    )

    companion object {
        /**
         * Returned by id() and must stay paired with OPERATION_DOCUMENT; changing one without the
         * other breaks the match between them.
         */
        const val OPERATION_ID: String =
            "1a67ce1718d3a603c9c4820791fe98250171e7b91a0b513a3b66db7f00890a9f"

        /**
         * page and limit are PositiveInt in the document, which is why they are typed Any? here;
         * each \$ keeps a literal dollar sign in the Kotlin string.
         */
        val OPERATION_DOCUMENT: String = "query CharacterList(\$page: PositiveInt, \$limit: PositiveInt, \$search: String) { characters(page: \$page, limit: \$limit, search: \$search) { id name russian poster { originalUrl } } }"

        const val OPERATION_NAME: String = "CharacterList"
    }
}
