/*
 * Supplies a navigation host animation style in which destinations fade in and out over 700
 * milliseconds instead of sliding or snapping.
 */
package com.ramcosta.composedestinations.animations.defaults

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle

/**
 * Only enter and exit are overridden here, so any other transition comes from the base style's
 * defaults.
 */
object DefaultFadingTransitions : NavHostAnimatedDestinationStyle() {

    /**
     * The incoming screen fades from transparent to opaque over 700 ms, using tween's default
     * easing.
     */
    override val enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        { fadeIn(animationSpec = tween(700)) }

    /**
     * The fade-out uses the same 700 ms as the fade-in, so the outgoing and incoming screens
     * finish fading at the same moment.
     */
    override val exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        { fadeOut(animationSpec = tween(700)) }
}
