/*
 * Maps a navigation arguments class to the generated destination that owns it, then asks that
 * destination to read its typed arguments from either a back-stack entry or a SavedStateHandle.
 * The reified extensions capture T's class and forward to the two public functions. Those
 * functions look up the destination and cast its result back to T. An arguments class with no
 * matching destination fails with an error instead of returning a value.
 */
package com.ramcosta.composedestinations.generated

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry

import com.ramcosta.composedestinations.generated.destinations.AnimeRatesScreenDestination
import com.ramcosta.composedestinations.generated.destinations.AnimeRatesScreenDestinationNavArgs
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestinationNavArgs
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestinationNavArgs
import com.ramcosta.composedestinations.generated.destinations.ClubScreenDestination
import com.ramcosta.composedestinations.generated.destinations.ClubScreenDestinationNavArgs
import com.ramcosta.composedestinations.generated.destinations.NewsDetailDestination
import com.ramcosta.composedestinations.generated.destinations.NewsDetailDestinationNavArgs
import com.ramcosta.composedestinations.generated.destinations.PersonScreenDestination
import com.ramcosta.composedestinations.generated.destinations.PersonScreenDestinationNavArgs
import com.ramcosta.composedestinations.generated.destinations.UserScreenDestination
import com.ramcosta.composedestinations.generated.destinations.UserScreenDestinationNavArgs
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Returns the arguments of the destination whose navigation arguments class is [T].
 */
public inline fun <reified T : Any> SavedStateHandle.navArgs(): T =
    navArgs(T::class.java, this)

/**
 * Returns the arguments of the destination whose navigation arguments class is [T].
 */
public inline fun <reified T : Any> NavBackStackEntry.navArgs(): T =
    navArgs(T::class.java, this)

/**
 * The cast is unchecked; it is correct because the lookup pairs each arguments class with the
 * destination that builds it. An unknown class throws inside destinationWithArgsType before
 * argsFrom is ever called.
 */
public fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: NavBackStackEntry): T =
    destinationWithArgsType(argsClass).argsFrom(argsContainer) as T

/**
 * Same lookup as above, but reads from a SavedStateHandle.
 */
public fun <T : Any> navArgs(argsClass: Class<T>, argsContainer: SavedStateHandle): T =
    destinationWithArgsType(argsClass).argsFrom(argsContainer) as T

/**
 * Lookup uses exact Class equality, so a subclass or any other type falls through to the error
 * branch. For example, AnimeScreenDestinationNavArgs::class.java selects AnimeScreenDestination.
 */
private fun <T> destinationWithArgsType(argsClass: Class<T>): TypedDestinationSpec<*> =
    when (argsClass) {
        AnimeRatesScreenDestinationNavArgs::class.java -> AnimeRatesScreenDestination
        AnimeScreenDestinationNavArgs::class.java -> AnimeScreenDestination
        CharacterScreenDestinationNavArgs::class.java -> CharacterScreenDestination
        ClubScreenDestinationNavArgs::class.java -> ClubScreenDestination
        NewsDetailDestinationNavArgs::class.java -> NewsDetailDestination
        PersonScreenDestinationNavArgs::class.java -> PersonScreenDestination
        // A new destination with arguments needs its own branch in this list. Without one, navArgs
        // for its class reaches the else branch, where error throws IllegalStateException naming
        // that class.
        UserScreenDestinationNavArgs::class.java -> UserScreenDestination
        else -> error("Class $argsClass is not a destination arguments class known by this module!")
    }
