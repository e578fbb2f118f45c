/*
 * Describes the selections of a character lookup: the root `characters` field takes its ids
 * argument from the variable `id` and, for each returned character, reads only the poster's
 * originalUrl. Both private lists are declared before `__root`, which references them.
 */
package org.cyvolor.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.type.GraphQLString
import org.cyvolor.type.Poster
import org.cyvolor.type.Query

public object CharacterQuerySelections {
  private val __poster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "originalUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * Only the poster is requested for each character, so this result carries no id or name to match
   * characters back to the ids asked for.
   */
  private val __characters: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "poster",
      type = Poster.type
    ).selections(__poster).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "characters",
      type = org.cyvolor.type.Character.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__characters_ids).value(CompiledVariable("id")).build()
    )).selections(__characters).build()
  )
}
