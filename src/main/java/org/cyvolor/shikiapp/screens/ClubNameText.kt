package org.cyvolor.shikiapp.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.data.Club

/**
 * Wraps the club name as a composable lambda, so it can be passed directly as a slot such as a
 * list item's overline.
 */
class ClubNameText(private val club: Club): @Composable () -> Unit{
    @Composable
    override fun invoke() {
        Text(text = club.name, style = MaterialTheme.typography.titleLarge)
    }
}
