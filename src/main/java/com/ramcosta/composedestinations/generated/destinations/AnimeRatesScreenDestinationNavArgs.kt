/*
 * Carries the one Long id that AnimeRatesScreenDestination reads and writes.
 */
package com.ramcosta.composedestinations.generated.destinations

public data class AnimeRatesScreenDestinationNavArgs(
    public val id: Long,
)
