/*
 * Returns the label for the favourite action: the remove text when isPersonFavoured is true, and
 * the add text otherwise.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.data.Person
import org.cyvolor.shikiapp.utils.isPersonFavoured

internal fun PersonFavouriteText(person: Person): (@Composable () -> Unit) = {
        Text(
            stringResource(if (person.isPersonFavoured()) R.string.text_remove_fav else R.string.text_add_fav)
        )
}
