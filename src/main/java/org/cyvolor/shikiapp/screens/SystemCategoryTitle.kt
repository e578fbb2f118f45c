package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A plain text label for the system settings category.
 */
internal val SystemCategoryTitle: @Composable () -> Unit = {
    Text(
        text = "Системные",
    )
}
