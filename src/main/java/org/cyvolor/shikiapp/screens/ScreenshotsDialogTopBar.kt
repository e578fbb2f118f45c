package org.cyvolor.shikiapp.screens

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.AnimeViewModel

/**
 * Returns the top bar for the screenshot grid dialog, whose navigation icon calls the view model's
 * hideScreenshots.
 */
fun ScreenshotsDialogTopBar(
    model: AnimeViewModel
): @Composable () -> Unit = {
        TopAppBar(
            title = ScreenshotsDialogTitle,
            navigationIcon = { NavigationIcon(model::hideScreenshots) }
        )
    }
