/*
 * Optional people search filters, where null means unset, plus a mutable list of query strings.
 */
package org.cyvolor.shikiapp.models.views

data class PeopleFilters(
    val search: String? = null,
    val isSeyu: Boolean? = null,
    val isProducer: Boolean? = null,
    val isMangaka: Boolean? = null,
    val query: MutableList<String> = mutableListOf()
)
