/*
 * Builds a Material 3 list row for a club, with the name as headline, ClubNameText as overline and
 * ClubLogoImage as leading content.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.data.Club

fun ClubListItemContent(club: Club): @Composable LazyItemScope.() -> Unit = {
        ListItem(
            headlineContent = {
                Text(club.name)
            },
            overlineContent = ClubNameText(club),
            leadingContent = ClubLogoImage(club)
        )
}
