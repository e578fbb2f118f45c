/*
 * Holds a view model, a list of CharacterPerson entries and a navigator, and renders them together
 * as one lazy-list item through Seyu.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.CharacterPerson
import org.cyvolor.shikiapp.models.views.CharacterViewModel

class SeyuListItem(
    private val model: CharacterViewModel,
    private val persons: List<CharacterPerson>,
    private val navigator: DestinationsNavigator
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Seyu(model, persons, navigator)
    }
}
