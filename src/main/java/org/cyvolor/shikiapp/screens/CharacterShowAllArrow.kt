/*
 * Shows the standard forward-arrow icon, auto-mirrored so it flips in right-to-left layouts; the
 * null content description marks it as decorative for accessibility.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val CharacterShowAllArrow: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowForward,
        contentDescription = null
    )
}
