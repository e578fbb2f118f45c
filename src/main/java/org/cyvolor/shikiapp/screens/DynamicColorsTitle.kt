/*
 * Supplies the fixed title text for the system colors setting.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DynamicColorsTitle: @Composable () -> Unit = {
    Text(
        text = "Системные цвета",
    )
}
