/*
 * Builds the body of the single-screenshot dialog: a full-size horizontal pager over the
 * screenshot list, one image per page, opening on the page index stored in the anime state. The
 * pager state is remembered, so the start page is read when it is first created.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage
import org.cyvolor.AnimeQuery
import org.cyvolor.shikiapp.models.views.AnimeState

fun ScreenshotDialogContent(
    state: AnimeState,
    list: List<AnimeQuery.Screenshot>
): @Composable (PaddingValues) -> Unit = { values ->
        HorizontalPager(
            state = rememberPagerState(
                initialPage = state.screenshot,
                pageCount = { list.size }
            ),
            modifier = Modifier.fillMaxSize(),
            contentPadding = values
        ) {
            // The page index comes from the pager, so it always lies within the list's size.
            AsyncImage(
                model = list[it].originalUrl,
                contentDescription = null
            )
        }
    }
