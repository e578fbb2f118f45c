/*
 * Supplies the top bar's navigation icon, a button whose tap calls the model's drawer method.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.views.CatalogViewModel

fun TopBarMenuButton(model: CatalogViewModel): @Composable () -> Unit = {
        IconButton(
            onClick = model::drawer,
            content = menuButtonIcon
        )
}
