/*
 * Defines the app's root navigation graph and exposes it through NavGraphs.root. The graph bundles
 * four things the nav host reads together: its own route, the start destination, the destinations
 * it may navigate to, and the default transition style.
 */
package com.ramcosta.composedestinations.generated

import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
import com.ramcosta.composedestinations.generated.destinations.AnimeRatesScreenDestination
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CalendarScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CatalogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CharacterScreenDestination
import com.ramcosta.composedestinations.generated.destinations.ClubScreenDestination
import com.ramcosta.composedestinations.generated.destinations.NewsDetailDestination
import com.ramcosta.composedestinations.generated.destinations.NewsScreenDestination
import com.ramcosta.composedestinations.generated.destinations.PersonScreenDestination
import com.ramcosta.composedestinations.generated.destinations.ProfileScreenDestination
import com.ramcosta.composedestinations.generated.destinations.SettingsScreenDestination
import com.ramcosta.composedestinations.generated.destinations.UserScreenDestination
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedRoute

/**
 * The app's one navigation graph, with every destination; it starts on the news screen.
 */
public data object RootNavGraph : DirectionNavHostGraphSpec {
    /**
     * This route names the graph itself, not a screen.
     */
    override val route: String = "root"

    /**
     * Unit is the argument type here, so the start screen is one that takes no navigation
     * arguments.
     */
    override val startRoute: TypedRoute<Unit> = NewsScreenDestination

    /**
     * This must name the same screen as startRoute.
     */
    override val defaultStartDirection: Direction = NewsScreenDestination

    /**
     * A getter, so a fresh list is built on each read. A screen missing from this list cannot be
     * reached inside this graph.
     */
    override val destinations: List<TypedDestinationSpec<*>>
        get() = listOf(
            AnimeRatesScreenDestination,
            AnimeScreenDestination,
            CalendarScreenDestination,
            CatalogScreenDestination,
            CharacterScreenDestination,
            ClubScreenDestination,
            NewsDetailDestination,
            NewsScreenDestination,
            PersonScreenDestination,
            ProfileScreenDestination,
            SettingsScreenDestination,
            UserScreenDestination,
        )

    /**
     * The library's fade in and fade out style, applied as the graph's default transition.
     */
    override val defaultTransitions: NavHostAnimatedDestinationStyle = DefaultFadingTransitions
}

public object NavGraphs {
    /**
     * The same object as RootNavGraph, so both names refer to one graph.
     */
    public val root: RootNavGraph = RootNavGraph
}
