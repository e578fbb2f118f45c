/*
 * Builds the action row of the person screen's top bar. A comments button appears only when a
 * comments paging source is given. A more-options button appears only when a token exists or the
 * person's website is non-empty. Each button's click forwards to the model.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.models.data.Person
import org.cyvolor.shikiapp.models.views.PersonViewModel
import org.cyvolor.shikiapp.utils.Preferences

internal fun PersonTopBarActions(
    comments: LazyPagingItems<Comment>?,
    person: Person,
    model: PersonViewModel
): (@Composable RowScope.() -> Unit) = {
        if (comments != null) {
            IconButton(
                onClick = ShowCommentsAction(model = model),
                content = PersonCommentsIcon
            )
        }

        // The sheet is offered when logged in or when the person has a website
        if (Preferences.isTokenExists() || person.website.isNotEmpty()) {
            IconButton(
                onClick = ShowSheetAction(model = model),
                content = PersonMoreIcon
            )
        }
}
