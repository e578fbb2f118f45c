/*
 * Draws the auto-mirrored forward arrow, which flips to point the other way in right-to-left
 * layouts, with no content description.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val PersonRolesArrowIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowForward, null)
}
