/*
 * Holds the one Long argument that NewsDetailDestination passes to NewsDetail.
 */
package com.ramcosta.composedestinations.generated.destinations

public data class NewsDetailDestinationNavArgs(
    public val newsId: Long,
)
