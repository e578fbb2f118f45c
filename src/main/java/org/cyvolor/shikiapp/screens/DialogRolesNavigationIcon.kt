/*
 * Builds the roles dialog's navigation icon, whose click calls hideRoles on the given model.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.PersonViewModel

internal fun DialogRolesNavigationIcon(model: PersonViewModel):
    (@Composable () -> Unit) = {
        NavigationIcon(HideRolesAction(model))
}
