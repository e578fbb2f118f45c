/*
 * Renders one row of a lazy list of character roles, looked up by index, as an image row that
 * opens the character's screen when tapped. The index must lie within items.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.AnimeQuery

class CharacterRoleItem(
    private val items: List<AnimeQuery.CharacterRole>,
    private val navigator: DestinationsNavigator,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val (_, character) = items[index]
        // Uses the russian name when it is present, and otherwise name.
        val title = character.russian ?: character.name
        val image = character.poster?.originalUrl
        OneLineImage(
            text = title,
            image = image,
            modifier = Modifier.clickable(onClick = remember(navigator, character) {{
                navigator.navigate(CharacterScreenDestination(character.id))
            }})
        )
    }
}
