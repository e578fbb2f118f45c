/*
 * Renders NavigationIcon with the navigator's popBackStack as its callback, for use in a top bar's
 * navigation slot.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigationIconContent(private val navigator: DestinationsNavigator) {
    @Composable
    operator fun invoke() {
        NavigationIcon(navigator::popBackStack)
    }
}
