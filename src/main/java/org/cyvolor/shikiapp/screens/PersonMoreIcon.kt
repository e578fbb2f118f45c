/*
 * Draws the outlined MoreVert icon with a null content description, so accessibility treats it as
 * decorative.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val PersonMoreIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.MoreVert, null)
}
