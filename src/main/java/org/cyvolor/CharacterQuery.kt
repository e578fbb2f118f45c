/*
 * Defines a GraphQL query that fetches only the poster URL of characters selected by a list of
 * IDs. It works like the list query. The id value is written by the variables adapter, the
 * response is parsed into Data by the response adapter, and rootField() ties the selections to the
 * root Query type.
 */
package org.cyvolor

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import org.cyvolor.adapter.CharacterQuery_ResponseAdapter
import org.cyvolor.adapter.CharacterQuery_VariablesAdapter
import org.cyvolor.selections.CharacterQuerySelections

/**
 * The list itself may be null, matching [ID!] in the document, but its elements must not be null.
 */
data class CharacterQuery(
    val id: List<String>?,
) : Query<CharacterQuery.Data> {
    /**
     * Fixed at false and not part of equals, hashCode or copy, because it is declared outside the
     * constructor.
     */
    val ignoreErrors: Boolean = false

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
        CharacterQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = CharacterQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = org.cyvolor.type.Query.type
    )
    .selections(CharacterQuerySelections.__root)
    .build()

    /**
     * One entry per returned character; because only the poster is selected, entries cannot be
     * told apart by id.
     */
    data class Data(
        val characters: List<Character>
    ) : Query.Data

    /**
     * Only the poster is selected; a character without one has a null poster rather than being
     * dropped.
     */
    data class Character(
        val poster: Poster?
    )

    data class Poster(
        val originalUrl: String
    )

    companion object {
        /**
         * Returned by id() and must be regenerated whenever OPERATION_DOCUMENT changes.
         */
        const val OPERATION_ID: String =
            "7422fee4a60970025a7e1a606afd82a4be542c99a0ae84132a69860a314a0769"

        /**
         * The Kotlin property id fills the variable \$id, which the document passes to the ids
         * argument of characters.
         */
        val OPERATION_DOCUMENT: String = "query Character(\$id: [ID!]) { characters(ids: \$id) { poster { originalUrl } } }"

        const val OPERATION_NAME: String = "Character"
    }
}
