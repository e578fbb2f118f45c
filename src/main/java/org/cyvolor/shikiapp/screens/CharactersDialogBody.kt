package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.AnimeQuery
import org.cyvolor.shikiapp.models.views.AnimeState

/**
 * Shows one row per character role, built by CharacterRoleItem.
 */
internal fun CharactersDialogBody(
    state: AnimeState,
    roles: List<AnimeQuery.CharacterRole>,
    navigator: DestinationsNavigator,
): @Composable (PaddingValues) -> Unit = { padding ->
        // Only the top padding is applied, so the last row can run into the bottom inset.
        LazyColumn(
            contentPadding = PaddingValues(
                top = padding.calculateTopPadding()
            ),
            state = state.lazyCharacters,
            content = {
                items(
                    count = roles.size,
                    contentType = { null },
                    itemContent = { with(CharacterRoleItem(roles, navigator)) { invoke(it) } }
                )
            }
        )
    }
