/*
 * Holds the Long id that PersonScreenDestination reads from its route.
 */
package com.ramcosta.composedestinations.generated.destinations

data class PersonScreenDestinationNavArgs(
    val id: Long,
)
