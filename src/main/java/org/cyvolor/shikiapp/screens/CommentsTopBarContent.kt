package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * Implements a composable function type so an instance can be passed directly as a Scaffold topBar
 * slot; hide is only forwarded to the navigation icon.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class CommentsTopBarContent(
    private val hide: () -> Unit
) : @Composable () -> Unit {

	@Composable
	override fun invoke() {
		TopAppBar(
			title = { Text(text = "Comments") },
			navigationIcon = {
				NavigationIcon(hide)
			}
		)
	}
}
