/*
 * Returns a composable lambda that shows the club's original logo, resolved through getImage, in a
 * gray-bordered square.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.cyvolor.shikiapp.models.data.Club
import org.cyvolor.shikiapp.utils.getImage

fun ClubLogoImage(club: Club): @Composable () -> Unit = {
        AsyncImage(
            model = getImage(club.logo.original),
            contentDescription = null,
            modifier = Modifier.size(80.dp).border(1.dp, Color.Gray)
        )
}
