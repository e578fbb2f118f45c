package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * Returns a composable lambda that can be passed directly as a Scaffold topBar slot; hide is only forwarded to the navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun CommentsTopBarContent(
    hide: () -> Unit
): @Composable () -> Unit = {
		TopAppBar(
			title = TemplateComposableSingletons.commentsTitle,
			navigationIcon = {
				NavigationIcon(hide)
			}
		)
}
