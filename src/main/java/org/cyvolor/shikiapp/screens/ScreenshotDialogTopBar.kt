/*
 * Returns the top bar for the single-screenshot dialog, whose navigation icon calls the view
 * model's hideScreenshot.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.AnimeViewModel

fun ScreenshotDialogTopBar(
    model: AnimeViewModel
): @Composable () -> Unit = {
        TopAppBar(
            title = ScreenshotDialogTitle,
            navigationIcon = { NavigationIcon(model::hideScreenshot) }
        )
    }
