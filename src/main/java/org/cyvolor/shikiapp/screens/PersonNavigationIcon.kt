/*
 * Builds a back navigation icon. Because remember is keyed on navigator, one PopBackStackAction is
 * kept per navigator across recompositions.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal fun PersonNavigationIcon(navigator: DestinationsNavigator):
    (@Composable () -> Unit) = {
        val onBack = remember(navigator) { PopBackStackAction(navigator) }
        NavigationIcon(onBack)
}
