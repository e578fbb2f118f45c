/*
 * Holds the one Long argument that ClubScreenDestination passes to ClubScreen.
 */
package com.ramcosta.composedestinations.generated.destinations

public data class ClubScreenDestinationNavArgs(
    public val clubId: Long,
)
