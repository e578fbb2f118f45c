package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.Roles

/**
 * Body of the roles dialog, listing every person of every role as one flat column.
 */
internal fun DialogRolesContent(
    roles: List<Roles>,
    navigator: DestinationsNavigator
): (@Composable (PaddingValues) -> Unit) = { values ->
        // Only the top inset from the scaffold is applied; other sides get no padding.
        LazyColumn(
            contentPadding = PaddingValues(top = values.calculateTopPadding())
        ) {
            // A person appearing under several roles gets one row per role; empty roles add no
            // rows.
            for (role in roles) for (person in role.characters) item(
                content = RoleItem(
                    person.russian,
                    person.name,
                    person.image,
                    navigator,
                    person.id
                )
            )
        }
}
