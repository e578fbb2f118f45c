/*
 * Builds a composable that takes the host's PaddingValues and shows a vertical lazy list of anime
 * rows. Each row shows a poster and a short description, and tapping it opens that anime's screen
 * through the navigator.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.AnimeShort

/**
 * Only the top inset of the incoming values is used, and it is passed as the vertical padding, so
 * the same amount also pads the bottom; horizontal padding is a fixed 8.dp.
 */
internal fun DialogAnimeContent(
    list: List<AnimeShort>,
    navigator: DestinationsNavigator
): @Composable (PaddingValues) -> Unit = { values ->
        LazyColumn(
            contentPadding = PaddingValues(8.dp, values.calculateTopPadding()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(list.size) {
                // Destructuring is positional, so this depends on the component order of
                // AnimeShort; the fifth and sixth components are skipped.
                val (id, name, russian, image, _, _, score, airingStatus) = list[it]

                // The fixed 198.dp height gives every row the same size, and the id is turned into
                // a string for the destination argument.
                Row(
                    modifier = Modifier
                        .height(198.dp)
                        .clickable { navigator.navigate(AnimeScreenDestination(id.toString())) },
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    RoundedAnimePoster(image.original)
                    // The Russian title is shown when it is non-null; otherwise it falls back to
                    // name.
                    AnimeShortDescription(
                        title = russian ?: name,
                        airingStatus = airingStatus,
                        score = score
                    )
                }
            }
        }
}
