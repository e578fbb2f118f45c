/*
 * Produces an item-content lambda for a lazy list of voice actors. For a given index, it renders
 * that CharacterPerson as one image line that opens the person's screen when tapped.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.generated.destinations.PersonScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.CharacterPerson

/**
 * The index must fall within items. Components are read by position, and the Russian name wins
 * over name when present.
 */
internal fun SeyuItemContent(
    items: List<CharacterPerson>,
    navigator: DestinationsNavigator
): @Composable LazyItemScope.(Int) -> Unit = { i ->
        val (id, name, russian, image) = items[i]

        OneLineImage(
            text = russian ?: name,
            image = image.original,
            modifier = Modifier.clickable {
                // The id is passed to the destination without conversion.
                navigator.navigate(PersonScreenDestination(id))
            }
        )
}
