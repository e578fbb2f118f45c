/*
 * Describes the shape of the anime list query as a nested field tree: the root animes field
 * carries its arguments, each anime selects six fields, and the poster field nests its own
 * selection. Required fields use notNull(), so id, name and originalUrl are marked non-null, while
 * russian, kind, season and poster may be null.
 */
package org.cyvolor.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.type.Anime
import org.cyvolor.type.AnimeKindEnum
import org.cyvolor.type.GraphQLID
import org.cyvolor.type.GraphQLString
import org.cyvolor.type.Poster
import org.cyvolor.type.Query

public object AnimeListQuerySelections {
  private val __poster: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "originalUrl",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * This list must stay below __poster and above __root, because object properties initialize top
   * to bottom and an earlier reference would read null.
   */
  private val __animes: List<CompiledSelection> = listOf(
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
      name = "kind",
      type = AnimeKindEnum.type
    ).build(),
    CompiledField.Builder(
      name = "season",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "poster",
      type = Poster.type
    )
    .selections(__poster)
    .build()
  )

  /**
   * animes is a non-null list of non-null items. The censored argument is fixed to false, and
   * every other argument is bound by name to a query variable through CompiledVariable, so each
   * name here must match a variable the query declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "animes",
      type = Anime.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__animes_censored).value(false).build(),
        CompiledArgument.Builder(Query.__animes_duration).value(CompiledVariable("duration")).build(),
        CompiledArgument.Builder(Query.__animes_genre).value(CompiledVariable("genre")).build(),
        CompiledArgument.Builder(Query.__animes_kind).value(CompiledVariable("kind")).build(),
        CompiledArgument.Builder(Query.__animes_limit).value(CompiledVariable("limit")).build(),
        CompiledArgument.Builder(Query.__animes_order).value(CompiledVariable("order")).build(),
        CompiledArgument.Builder(Query.__animes_page).value(CompiledVariable("page")).build(),
        CompiledArgument.Builder(Query.__animes_rating).value(CompiledVariable("rating")).build(),
        CompiledArgument.Builder(Query.__animes_score).value(CompiledVariable("score")).build(),
        CompiledArgument.Builder(Query.__animes_search).value(CompiledVariable("search")).build(),
        CompiledArgument.Builder(Query.__animes_season).value(CompiledVariable("season")).build(),
        CompiledArgument.Builder(Query.__animes_status).value(CompiledVariable("status")).build())
    )
    .selections(__animes)
    .build()
  )
}
