/*
 * Returns a lazy-list row showing a character's image and name, using the russian name and falling
 * back to name when it is null. Tapping the row opens that character's screen.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.Image

internal fun RoleItem(
    russian: String?,
    name: String,
    image: Image,
    navigator: DestinationsNavigator,
    id: Long
): (@Composable LazyItemScope.() -> Unit) = {
        OneLineImage(
            text = russian ?: name,
            image = image.original,
            modifier = Modifier.clickable(onClick = remember(navigator, id) {
                {
                    // The destination takes the id as text, so an id of 42 is passed as "42".
                    navigator.navigate(
                        CharacterScreenDestination(id.toString())
                    )
                }
            })
        )
}
