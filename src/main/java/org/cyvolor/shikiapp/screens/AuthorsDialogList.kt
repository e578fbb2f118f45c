/*
 * Shows the anime's person roles as a scrolling list of image rows, and tapping a row opens that
 * person's screen. The scroll state comes from the shared AnimeState, so it is held outside this
 * composable.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.generated.destinations.PersonScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.AnimeQuery
import org.cyvolor.shikiapp.models.views.AnimeState

internal class AuthorsDialogList(
    private val state: AnimeState,
    private val roles: List<AnimeQuery.PersonRole>,
    private val navigator: DestinationsNavigator,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        LazyColumn(
            state = state.lazyAuthors,
            contentPadding = PaddingValues(vertical = paddingValues.calculateTopPadding())
        ) {
            items(roles) { item ->
                val (_, person) = item
                // Uses the russian name when it is not null, and otherwise falls back to name.
                val title = person.russian ?: person.name
                val image = person.poster?.originalUrl
                OneLineImage(
                    text = title,
                    image = image,
                    modifier = Modifier.clickable(onClick = remember(navigator, person) {{
                        navigator.navigate(PersonScreenDestination(person.id.toLong()))
                    }})
                )
            }
        }
    }
}
