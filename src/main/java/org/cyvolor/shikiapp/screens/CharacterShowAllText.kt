/*
 * Renders the localized text_show_all_w string as Material 3 Text; its RowScope receiver means it
 * can only be invoked within a Row scope.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.cyvolor.shikiapp.R

internal val CharacterShowAllText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.text_show_all_w))
}
