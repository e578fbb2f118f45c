/*
 * Returns the favourite heart icon for a person, tinted red when isPersonFavoured is true and
 * otherwise in the surrounding content colour.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import org.cyvolor.shikiapp.models.data.Person
import org.cyvolor.shikiapp.utils.isPersonFavoured

/**
 * The favoured check runs when the lambda composes, not when this function builds it.
 */
internal fun PersonFavouriteIcon(person: Person): (@Composable () -> Unit) = {
        Icon(
            imageVector = Icons.Default.Favorite,
            contentDescription = null,
            tint = if (person.isPersonFavoured()) Color.Red else LocalContentColor.current
        )
}
