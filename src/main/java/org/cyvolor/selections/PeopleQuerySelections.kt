/*
 * Describes the selections of a paged people search. The root `people` field binds six arguments
 * to operation variables of the same names: three role flags, limit, page and search. It returns
 * [Person!]!, a non-null list of non-null people. Each person yields an id, a name, an optional
 * Russian name and an optional poster through `__people` and `__poster`. These lists are declared
 * above `__root` because object properties initialize in order.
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
import org.cyvolor.type.Person
import org.cyvolor.type.Poster
import org.cyvolor.type.Query

public object PeopleQuerySelections {
  private val __poster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "originalUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * id and name are non-null, while russian and the poster are nullable; a poster that is present
   * always has a non-null originalUrl.
   */
  private val __people: List<CompiledSelection> = listOf(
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
   * The isMangaka, isProducer and isSeyu variables feed the matching `Query.__people_*` arguments,
   * and each value is taken from the operation's variables by the name given to CompiledVariable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "people",
      type = Person.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__people_isMangaka).value(CompiledVariable("isMangaka")).build(),
        CompiledArgument.Builder(Query.__people_isProducer).value(CompiledVariable("isProducer")).build(),
        CompiledArgument.Builder(Query.__people_isSeyu).value(CompiledVariable("isSeyu")).build(),
        CompiledArgument.Builder(Query.__people_limit).value(CompiledVariable("limit")).build(),
        CompiledArgument.Builder(Query.__people_page).value(CompiledVariable("page")).build(),
        CompiledArgument.Builder(Query.__people_search).value(CompiledVariable("search")).build()
    )).selections(__people).build()
  )
}
