/*
 * Holds the Long userId that UserScreenDestination reads from its route.
 */
package com.ramcosta.composedestinations.generated.destinations

data class UserScreenDestinationNavArgs(
    val userId: Long,
)
