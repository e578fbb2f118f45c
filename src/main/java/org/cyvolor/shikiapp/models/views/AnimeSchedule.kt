/*
 * Pairs one calendar date with the releases scheduled on it.
 */
package org.cyvolor.shikiapp.models.views

import java.time.LocalDate
import org.cyvolor.shikiapp.models.data.Calendar

data class AnimeSchedule(
    val date: LocalDate,
    val list: List<Calendar>
)
