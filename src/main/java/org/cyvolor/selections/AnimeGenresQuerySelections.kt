/*
 * Describes the shape of the genres query as a field tree: a non-null list of non-null genres,
 * each selecting a required id and russian. Its entryType argument is fixed to "Anime" and is not
 * taken from a variable.
 */
package org.cyvolor.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import org.cyvolor.type.Genre
import org.cyvolor.type.GraphQLID
import org.cyvolor.type.GraphQLString
import org.cyvolor.type.Query

public object AnimeGenresQuerySelections {
  private val __genres: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "russian",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * __genres is declared above this line because object properties initialize in order; if it were
   * placed below, it would still be null here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "genres",
      type = Genre.type.notNull().list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(Query.__genres_entryType).value("Anime").build())
    )
    .selections(__genres)
    .build()
  )
}
