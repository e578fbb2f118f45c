/*
 * Renders the similar-anime list as a lazily scrolling column, one list item per AnimeShort. The
 * class is built with the screen state, the list and a navigator, then called like a composable
 * with the scaffold's padding. Each row's headline, leading image and click action are filled by
 * calling SimilarTitle, SimilarImage and SimilarOpenAction with that entry's fields, so tapping a
 * row hands its id to the navigator.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.cyvolor.shikiapp.models.data.AnimeShort
import org.cyvolor.shikiapp.models.views.AnimeState

internal class DialogSimilarContent(
    private val state: AnimeState,
    private val list: List<AnimeShort>,
    private val navigator: DestinationsNavigator
) {
    @Composable
    operator fun invoke(values: PaddingValues) {
        // The scroll position is held in AnimeState, so it belongs to the screen state rather than
        // to this composable.
        val lazySimilar = state.lazySimilar
        // Only the top inset from values is used, plus 8 dp on each side; the bottom padding is
        // zero.
        val contentPadding = PaddingValues(start = 8.dp, end = 8.dp, top = values.calculateTopPadding())
        val verticalArrangement = Arrangement.spacedBy(8.dp)

        LazyColumn(state = lazySimilar, contentPadding = contentPadding, verticalArrangement = verticalArrangement) {
            // Destructures by position, so AnimeShort's first four components must stay id, name,
            // russian, image in that order.
            items(list) { (id, name, russian, image) ->
                ListItem(
                    headlineContent = SimilarTitle(russian, name),
                    leadingContent = SimilarImage(image),
                    modifier = Modifier.clickable(onClick = SimilarOpenAction(navigator, id))
                )
            }
        }
    }
}
