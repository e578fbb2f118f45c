/*
 * Builds the top bar search field, bound to CatalogState.search with each edit sent to the model's
 * setSearch. The displayed text always comes from state.search, so typing only shows once
 * setSearch updates it. The field stays visible for every menu entry but is editable only for
 * Anime, Charaters and People.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel
import org.cyvolor.shikiapp.utils.CatalogItems

@OptIn(ExperimentalMaterial3Api::class)
fun TopBarSearchField(state: CatalogState, model: CatalogViewModel): @Composable () -> Unit = {
        TextField(
            value = state.search,
            onValueChange = model::setSearch,
            modifier = Modifier.fillMaxWidth(),
            enabled = listOf(CatalogItems.Anime.ordinal, CatalogItems.Charaters.ordinal, CatalogItems.People.ordinal).contains(state.menu),
            placeholder = searchPlaceholder,
            trailingIcon = {
                if (state.search.isEmpty())
                    Icon(Icons.Default.Search, null)
            },
            singleLine = true,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            )
        )
}
