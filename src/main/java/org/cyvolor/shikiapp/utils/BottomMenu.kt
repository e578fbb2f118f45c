/*
 * Enumerates five menu entries, each tying a generated Compose Destinations direction spec to a
 * string resource for its title and a drawable for its icon; values() returns them in the order
 * declared.
 */
package org.cyvolor.shikiapp.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ramcosta.composedestinations.generated.destinations.CalendarScreenDestination
import com.ramcosta.composedestinations.generated.destinations.CatalogScreenDestination
import com.ramcosta.composedestinations.generated.destinations.NewsScreenDestination
import com.ramcosta.composedestinations.generated.destinations.ProfileScreenDestination
import com.ramcosta.composedestinations.generated.destinations.SettingsScreenDestination
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

import org.cyvolor.shikiapp.R

/**
 * DirectionDestinationSpec covers destinations that take no navigation arguments, so each route
 * can be opened without building arguments.
 */
enum class BottomMenu(val route: DirectionDestinationSpec, @StringRes val title: Int, @DrawableRes val icon: Int) {
    /**
     * Anime opens the catalog screen and shows the catalog title rather than an anime-specific
     * string.
     */
    Anime(CatalogScreenDestination, R.string.text_catalog, R.drawable.vector_home),
    News(NewsScreenDestination, R.string.text_news, R.drawable.vector_news),
    Calendar(CalendarScreenDestination, R.string.text_calendar, R.drawable.vector_calendar),
    Profile(ProfileScreenDestination, R.string.text_profile, R.drawable.vector_character),
    Settings(SettingsScreenDestination, R.string.text_settings, R.drawable.vector_settings);
}
