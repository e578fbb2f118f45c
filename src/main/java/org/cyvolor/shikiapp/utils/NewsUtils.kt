package org.cyvolor.shikiapp.utils

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The poster of a news topic: the first link in its footer HTML, made absolute.
 */
fun getPoster(htmlFooter: String): String? =
    getImage(Regex("href=\"([^\"]+)\"").find(htmlFooter)?.groupValues?.get(1))

/**
 * The date of an ISO date-time in this device's zone.
 */
fun String.fromISODate(): LocalDate = toZonedDateTime().toLocalDate()

/**
 * The date of an ISO date-time as the news card shows it, e.g. "01.10.2026".
 */
fun convertDate(date: String): String = date.toZonedDateTime().format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

/**
 * Parsing requires an explicit offset, and a string without one throws. Converting can move the
 * day: 23:30 at +00:00 is 02:30 next day at +03:00.
 */
internal fun String.toZonedDateTime(): ZonedDateTime =
    OffsetDateTime.parse(this).atZoneSameInstant(ZoneId.systemDefault())
