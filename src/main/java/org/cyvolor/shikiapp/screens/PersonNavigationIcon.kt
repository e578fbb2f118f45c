package org.cyvolor.shikiapp.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Back arrow for the person screen that pops the navigator's back stack.
 */
internal class PersonNavigationIcon(private val navigator: DestinationsNavigator) :
    (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // Remembered per navigator so recomposition reuses one handler.
        val function = remember(this.navigator) { PopBackStackAction(this.navigator) }
        NavigationIcon(function)
    }
}
