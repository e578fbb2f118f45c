package com.ramcosta.composedestinations.generated.destinations

/**
 * Arguments for the Character destination; the id is a non-null string.
 */
public data class CharacterScreenDestinationNavArgs(
    public val id: String,
)
