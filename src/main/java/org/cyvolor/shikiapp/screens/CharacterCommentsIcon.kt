/*
 * Draws the vector_comments drawable as a Material 3 Icon; the null content description marks it
 * as decorative for accessibility services.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.cyvolor.shikiapp.R

internal val CharacterCommentsIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.vector_comments),
        contentDescription = null
    )
}
