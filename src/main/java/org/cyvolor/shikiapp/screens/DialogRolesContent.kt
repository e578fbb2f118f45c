package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.Roles

/**
 * Body of the roles dialog, listing every character of every role as one flat column.
 */
internal fun DialogRolesContent(
    roles: List<Roles>,
    navigator: DestinationsNavigator
): (@Composable (PaddingValues) -> Unit) = { values ->
        // Only the top inset from the scaffold is applied; other sides get no padding.
        LazyColumn(
            contentPadding = PaddingValues(top = values.calculateTopPadding())
        ) {
            // A character appearing under several roles gets one row per role; empty roles add no
            // rows.
            for (role in roles) for (character in role.characters) item(
                content = RoleItem(
                    character.russian,
                    character.name,
                    character.image,
                    navigator,
                    character.id
                )
            )
        }
}
