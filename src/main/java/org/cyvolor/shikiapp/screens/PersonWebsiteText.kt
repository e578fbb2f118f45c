/*
 * Shows a fixed Cyrillic literal in a Text, with no string resource lookup.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val PersonWebsiteText: @Composable () -> Unit = {
    Text("Сайт")
}
