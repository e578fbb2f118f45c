/*
 * Holds a view model, an anime list and a navigator, and renders them together as one lazy-list
 * item through Anime.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.AnimeShort
import org.cyvolor.shikiapp.models.views.CharacterViewModel

class AnimeListItem(
    private val model: CharacterViewModel,
    private val animes: List<AnimeShort>,
    private val navigator: DestinationsNavigator
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Anime(model, animes, navigator)
    }
}
