/*
 * Argument descriptors for the root Query fields animes, characters, genres and people, plus the
 * object type of Query itself. Each descriptor holds only the argument name. So the same plain
 * name, such as ids, limit, page or search, appears once per field, and only the Kotlin property
 * prefix (__animes_, __characters_, __people_) tells them apart. Argument values are not held
 * here.
 */
package org.cyvolor.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class Query {
  public companion object {
    /**
     * The animes field takes thirteen arguments: the filters behind the catalogue's filter dialog,
     * together with order, search, ids and the paging pair.
     */
    public val __animes_censored: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "censored").build()
    public val __animes_duration: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "duration").build()
    public val __animes_genre: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "genre").build()
    /**
     * ids is declared for animes and again for characters as two separate descriptors sharing one
     * argument name.
     */
    public val __animes_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ids").build()
    public val __animes_kind: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "kind").build()
    public val __animes_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "limit").build()
    /**
     * order takes OrderEnum raw values such as "ranked" or "name".
     */
    public val __animes_order: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "order").build()
    public val __animes_page: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "page").build()
    public val __animes_rating: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "rating").build()
    public val __animes_score: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "score").build()
    public val __animes_search: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "search").build()
    public val __animes_season: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "season").build()
    public val __animes_status: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "status").build()
    /**
     * characters takes only ids, limit, page and search, with no filters.
     */
    public val __characters_ids: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "ids").build()
    public val __characters_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "limit").build()
    public val __characters_page: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "page").build()
    public val __characters_search: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "search").build()
    /**
     * entryType is the only argument declared for genres.
     */
    public val __genres_entryType: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "entryType").build()
    /**
     * There are three people flags, one per person kind, named after the entries of
     * PeopleFilterItems. CatalogTest turns more than one on at a time.
     */
    public val __people_isMangaka: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "isMangaka").build()
    public val __people_isProducer: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "isProducer").build()
    public val __people_isSeyu: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "isSeyu").build()
    /**
     * limit and page are the paging arguments. animes, characters and people each declare both.
     */
    public val __people_limit: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "limit").build()
    public val __people_page: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "page").build()
    public val __people_search: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder(name = "search").build()

    /**
     * The descriptor of the Query root type, holding its name only.
     */
    public val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
