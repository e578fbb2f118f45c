package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.CharacterViewModel

private class SeyuTopBarContent(private val model: CharacterViewModel) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Tapping the navigation icon calls hideSeyu on the shared view model rather than popping
        // a destination.
        TopAppBar(
            title = { ScreenBigTitle() },
            navigationIcon = { NavigationIcon(model::hideSeyu) }
        )
    }
}
