/*
 * Composable lambda that renders the localized text_seyu string resource as a Material 3 Text with
 * default styling.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.cyvolor.shikiapp.R

internal val CharacterSeyuTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.text_seyu)
    )
}
