/*
 * Builds the seyu dialog body as a lambda that takes the host's inner padding. Only the top
 * padding is used, so the rows start below the top bar. It draws one row per list entry with 16 dp
 * gaps, and SeyuItemContent builds each row with the navigator passed through.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.CharacterPerson

// Body of the seyu dialog: a list of voice actors placed below the dialog's top bar
internal fun CharacterDialogSeyuContent(
    list: List<CharacterPerson>,
    navigator: DestinationsNavigator,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    LazyColumn(
        contentPadding = PaddingValues(
            start = 8.dp,
            end = 8.dp,
            bottom = 0.dp,
            top = innerPadding.calculateTopPadding(),
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Indices 0 to list.size - 1 go to SeyuItemContent's lambda, and an empty list shows no
        // rows.
        items(
            count = list.size,
            itemContent = SeyuItemContent(list, navigator)
        )
    }
}
