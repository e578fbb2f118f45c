/*
 * Builds the catalog navigation drawer's content: a heading followed by one item for each
 * CatalogItems entry, in declaration order. Selection is read from CatalogState.menu and taps go
 * to CatalogViewModel.pick, so the entry's ordinal is the only link between the drawer and the
 * model.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.NavigationDrawerItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.cyvolor.shikiapp.R
import org.cyvolor.shikiapp.models.views.CatalogState
import org.cyvolor.shikiapp.models.views.CatalogViewModel
import org.cyvolor.shikiapp.utils.CatalogItems

fun DrawerMenuSheet(state: CatalogState, model: CatalogViewModel): @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.text_catalog),
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.headlineSmall
        )
        for (item in CatalogItems.entries)
            NavigationDrawerItem(
                label = {
                    Text(
                        text = stringResource(item.title),
                        style = MaterialTheme.typography.labelLarge
                    )
                },
                selected = state.menu == item.ordinal,
                onClick = { model.pick(item.ordinal) },
                modifier = Modifier.padding(NavigationDrawerItemDefaults.ItemPadding),
                icon = { Icon(painter = painterResource(item.icon), contentDescription = null) }
            )
}
