/*
 * Shows the text_news_one string resource, resolved for the current locale, in a Material 3 Text.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.cyvolor.shikiapp.R

internal val NewsDetailTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.text_news_one))
}
