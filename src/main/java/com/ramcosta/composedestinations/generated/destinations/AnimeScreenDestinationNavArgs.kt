package com.ramcosta.composedestinations.generated.destinations

/**
 * Arguments for the Anime destination; the id is a non-null string.
 */
public data class AnimeScreenDestinationNavArgs(
    public val id: String,
)
