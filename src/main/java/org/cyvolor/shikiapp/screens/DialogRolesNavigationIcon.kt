package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.PersonViewModel

/**
 * Navigation icon for the roles dialog; pressing it hides the roles instead of leaving the screen.
 */
internal class DialogRolesNavigationIcon(private val model: PersonViewModel) :
    (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        NavigationIcon(HideRolesAction(this.model))
    }
}
