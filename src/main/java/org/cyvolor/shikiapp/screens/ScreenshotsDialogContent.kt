/*
 * Builds the body of the screenshot grid dialog: a staggered grid of every screenshot at its
 * original URL. Tapping one passes its index to the view model's showScreenshot.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.cyvolor.AnimeQuery
import org.cyvolor.shikiapp.models.views.AnimeViewModel

fun ScreenshotsDialogContent(
    list: List<AnimeQuery.Screenshot>,
    model: AnimeViewModel
): @Composable (PaddingValues) -> Unit = { values ->
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Adaptive(100.dp),
            contentPadding = PaddingValues(
                vertical = values.calculateTopPadding(),
                horizontal = 8.dp
            ),
            verticalItemSpacing = 2.dp,
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            items(list.size) {
                AsyncImage(
                    model = list[it].originalUrl,
                    contentDescription = null,
                    modifier = Modifier.clickable { model.showScreenshot(it) }
                )
            }
        }
    }
