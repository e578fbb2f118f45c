/*
 * Wraps BriefInfo in a lazy-list item lambda for the club screen.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.views.ClubState
import org.cyvolor.shikiapp.models.views.ClubViewModel

/**
 * Reading state.value inside the lambda, not when it is built, lets the item recompose with the
 * latest ClubState.
 */
fun ClubBriefInfoItem(model: ClubViewModel, navigator: DestinationsNavigator, state: State<ClubState>): @Composable LazyItemScope.() -> Unit = {
        BriefInfo(
            model = model,
            state = state.value,
            navigator = navigator
        )
}
