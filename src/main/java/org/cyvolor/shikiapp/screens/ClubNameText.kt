/*
 * Returns a composable lambda that shows the club name in the theme's titleLarge style, used as
 * the overline in ClubListItemContent.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.data.Club

fun ClubNameText(club: Club): @Composable () -> Unit = {
        Text(text = club.name, style = MaterialTheme.typography.titleLarge)
}
