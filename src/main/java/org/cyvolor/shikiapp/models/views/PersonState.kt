/*
 * Holds which panels of a person screen are shown, plus its bottom-sheet state.
 */
package org.cyvolor.shikiapp.models.views

import androidx.compose.material3.SheetState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

data class PersonState(
    val showSheet: Boolean = false,
    val showComments: Boolean = false,
    val showRoles: Boolean = false,
    val sheetState: SheetState =
        SheetState(
            skipPartiallyExpanded = false,
            positionalThreshold = { Density(1f).run { 56.dp.toPx() } },
            velocityThreshold = { Density(1f).run { 125.dp.toPx() } },
        ),
)
