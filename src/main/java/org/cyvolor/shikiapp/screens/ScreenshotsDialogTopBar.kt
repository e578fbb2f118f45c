package org.cyvolor.shikiapp.screens

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.AnimeViewModel

/**
 * Top bar for the screenshot grid; its navigation icon calls hideScreenshots, not hideScreenshot.
 */
class ScreenshotsDialogTopBar(
    private val model: AnimeViewModel
) : @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        TopAppBar(
            title = ScreenshotsDialogTitle,
            navigationIcon = { NavigationIcon(model::hideScreenshots) }
        )
    }
}
