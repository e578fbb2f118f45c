/*
 * Draws the vector_website drawable through painterResource as a Material 3 Icon with no content
 * description, so it counts as decorative.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import org.cyvolor.shikiapp.R

internal val PersonWebsiteIcon: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.vector_website), contentDescription = null)
}
