/*
 * Wraps a destinations navigator as a no-argument callback that pops its back stack.
 */
package org.cyvolor.shikiapp.screens

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class PopBackStackAction(private val navigator: DestinationsNavigator) : (() -> Unit) {
    override fun invoke() {
        this.navigator.popBackStack()
    }
}
