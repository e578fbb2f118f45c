/*
 * Builds the top app bar for the voice-actor dialog, with a title and a navigation icon whose
 * action is the view model's hideSeyu method.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.CharacterViewModel

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun SeyuTopBarContent(model: CharacterViewModel): @Composable () -> Unit = {
        TopAppBar(
            title = { SeyuDialogTitle() },
            navigationIcon = { NavigationIcon(model::hideSeyu) }
        )
}
