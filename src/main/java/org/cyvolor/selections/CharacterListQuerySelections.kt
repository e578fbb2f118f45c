/*
 * Describes the selections of a paged character search. The root field `characters` takes limit,
 * page and search from the operation's variables and returns a non-null list of non-null
 * characters. Each character is read through `__characters`, with its nested `__poster`, and both
 * lists are declared before `__root`, which references them.
 */
package org.cyvolor.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.type.GraphQLID
import org.cyvolor.type.GraphQLString
import org.cyvolor.type.Poster
import org.cyvolor.type.Query

public object CharacterListQuerySelections {
  private val __poster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "originalUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * For each character, id and name are non-null, while russian and the poster object may be null.
   */
  private val __characters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "russian",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = Poster.type
    ).selections(__poster).build()
  )

  /**
   * Each CompiledArgument pairs a `Query.__characters_*` argument definition with the variable
   * named in CompiledVariable, so these three names must match the operation's variable names.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "characters",
      type = org.cyvolor.type.Character.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__characters_limit).value(CompiledVariable("limit")).build(),
        CompiledArgument.Builder(Query.__characters_page).value(CompiledVariable("page")).build(),
        CompiledArgument.Builder(Query.__characters_search).value(CompiledVariable("search")).build()
    )).selections(__characters).build()
  )
}
