/*
 * Shows anime schedules loaded by a CalendarViewModel, switching between loading, error and list
 * views as the model's state flow emits. Tapping an anime in the list navigates to its detail
 * screen, passing the anime id as a string.
 */
package org.cyvolor.shikiapp.screens

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.AnimeCalendar
import org.cyvolor.shikiapp.models.views.AnimeSchedule
import org.cyvolor.shikiapp.models.views.CalendarViewModel

@Destination<RootGraph>
@Composable
fun CalendarScreen(
    navigator: DestinationsNavigator
) {
    // viewModel() returns the same instance for the current owner across recompositions, so the
    // fetched calendar state survives them.
    val model: CalendarViewModel = viewModel()
    val response by model.state.collectAsStateWithLifecycle()
    // Binding the delegated state to a local val lets the Success branch smart-cast it and read
    // calendar.
    when (val currentResponse = response) {
        // The error view receives getCalendar as its retry action.
        CalendarViewModel.Response.Error -> ErrorScreen(model::getCalendar)
        CalendarViewModel.Response.Loading -> LoadingScreen()
        is CalendarViewModel.Response.Success -> CalendarView(currentResponse.calendar, navigator)
    }
}

@Composable
private fun CalendarView(
    list: List<AnimeSchedule>,
    navigator: DestinationsNavigator
) {
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Dates serve as item keys, so each schedule's date must be unique within the list, since
        // Compose throws on duplicate keys.
        items(list, key = { it.date }) { schedule ->
            // Opens the anime screen for the tapped entry
            CalendarItem(schedule) { anime: AnimeCalendar ->
                navigator.navigate(AnimeScreenDestination(anime.id.toString()))
            }
        }
    }
}
