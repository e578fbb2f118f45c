/*
 * Top app bar for the video dialog, whose navigation icon closes the dialog by calling hideVideo
 * on the view model.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

import org.cyvolor.shikiapp.models.views.AnimeViewModel

internal class DialogVideoTopBar(private val model: AnimeViewModel) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        TopAppBar(title = { DialogVideoTitle() }, navigationIcon = {
            NavigationIcon { model.hideVideo() }
        })
    }
}
