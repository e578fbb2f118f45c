/*
 * Supplies the roles dialog's top app bar, with PersonAllRolesTitle as its title and a navigation
 * icon that hides the roles through the model.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.PersonViewModel

internal fun DialogRolesTopBar(
    model: PersonViewModel
): (@Composable () -> Unit) = {
        TopAppBar(
            title = PersonAllRolesTitle,
            navigationIcon = DialogRolesNavigationIcon(model)
        )
}
