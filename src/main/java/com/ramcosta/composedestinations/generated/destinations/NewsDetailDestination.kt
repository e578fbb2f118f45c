/*
 * Maps the "news_detail/{newsId}" route to NewsDetail, which takes one mandatory Long argument.
 * invoke serializes newsId into a Direction, and arguments declares the Long type. The argsFrom
 * overloads read the value back from a Bundle or SavedStateHandle, and Content passes newsId and
 * the navigator to NewsDetail.
 */
package com.ramcosta.composedestinations.generated.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.longNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import org.cyvolor.shikiapp.screens.NewsDetail

public object NewsDetailDestination : BaseRoute(), TypedDestinationSpec<NewsDetailDestinationNavArgs> {
    override val route: String = "news_detail/{newsId}"

    override val baseRoute: String = "news_detail"

    public operator fun invoke(newsId: Long): Direction = invoke(NewsDetailDestinationNavArgs(newsId = newsId))

    /**
     * For example, newsId 15 produces baseRoute, then "/", then the serialized 15, which matches
     * the "{newsId}" placeholder in route.
     */
    public override operator fun invoke(navArgs: NewsDetailDestinationNavArgs): Direction = Direction(baseRoute + "/" + longNavType.serializeValue(navArgs.newsId))

    public override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("newsId") {
                type = longNavType
            },
        )

    @Composable
    public override fun DestinationScope<NewsDetailDestinationNavArgs>.Content(): Unit = NewsDetail(navArgs.newsId, destinationsNavigator)

    /**
     * A null Bundle or an absent key throws, since newsId is required and has no fallback value.
     */
    public override fun argsFrom(bundle: Bundle?): NewsDetailDestinationNavArgs = NewsDetailDestinationNavArgs(longNavType.safeGet(bundle,
            "newsId") ?: throw RuntimeException("'newsId' argument is mandatory, but was not present!"))

    /**
     * Uses the same key as the Bundle overload, so the value matches whether it is read from a
     * Bundle or from saved state.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): NewsDetailDestinationNavArgs = NewsDetailDestinationNavArgs(longNavType.get(savedStateHandle,
            "newsId") ?: throw RuntimeException("'newsId' argument is mandatory, but was not present!"))

    public override fun toString(): String = "NewsDetailDestination"
}
