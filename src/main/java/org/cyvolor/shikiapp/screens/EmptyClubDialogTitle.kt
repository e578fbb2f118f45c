/*
 * Composable lambda with an empty body, so invoking it emits no UI.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable

internal val EmptyClubDialogTitle: @Composable () -> Unit = {}
