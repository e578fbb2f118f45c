package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.Image

/**
 * One row of the roles list: shows the Russian name when present, falls back to the plain name,
 * and opens that character's screen on click.
 */
internal class RoleItem(
    private val russian: String?,
    private val name: String,
    private val image: Image,
    private val navigator: DestinationsNavigator,
    private val id: Long
) : (@Composable LazyItemScope.() -> Unit) {
    @Composable
    override fun LazyItemScope.invoke() {
        OneLineImage(
            text = this@RoleItem.russian ?: this@RoleItem.name,
            url = this@RoleItem.image.original,
            modifier = Modifier.clickable(onClick = remember(this@RoleItem.navigator, this@RoleItem.id) {
                {
                    // The destination takes the id as a string, so the Long is converted here.
                    this@RoleItem.navigator.navigate(
                        CharacterScreenDestination(this@RoleItem.id.toString())
                    )
                }
            })
        )
    }
}
