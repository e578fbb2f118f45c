/*
 * Returns a lazy-list item lambda that hands the club's HTML description to Description.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.data.Club

fun ClubDescriptionItem(club: Club): @Composable LazyItemScope.() -> Unit = {
        Description(club.descriptionHtml)
}
