/*
 * Draws one day of the release calendar as a column. The date heading is followed by a clickable
 * row for each scheduled entry, showing the poster, the title, the next episode number and the
 * time it airs. A tap passes the entry's anime, not the whole schedule entry, to onClick. Dates
 * and times are formatted with fixed patterns in the default locale.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import java.time.format.DateTimeFormatter
import org.cyvolor.shikiapp.models.data.AnimeCalendar
import org.cyvolor.shikiapp.models.views.AnimeSchedule
import org.cyvolor.shikiapp.utils.getImage
import org.cyvolor.shikiapp.utils.toZonedDateTime

/**
 * One day of the calendar: the date, then each release of that day with its poster, title,
 * episode and time.
 */
@Composable
fun CalendarItem(
    schedule: AnimeSchedule,
    onClick: (AnimeCalendar) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The pattern prints the full weekday and month names in the device's default locale.
        ParagraphTitle(schedule.date.format(DateTimeFormatter.ofPattern("EEEE, d MMMM")))
        schedule.list.forEach { calendar ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(calendar.anime) },
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The poster goes through getImage and is cropped to 80×120 dp.
                AsyncImage(
                    model = getImage(calendar.anime.image.original),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(width = 80.dp, height = 120.dp)
                        .clip(MaterialTheme.shapes.medium)
                )
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = calendar.anime.russian,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The episode label is a fixed literal rather than a string resource.
                    Text("${calendar.nextEpisode} эпизод")
                    // The airing time is converted by toZonedDateTime and printed as a 24-hour
                    // hour:minute.
                    Text(calendar.nextEpisodeAt.toZonedDateTime().format(DateTimeFormatter.ofPattern("HH:mm")))
                }
            }
        }
    }
}
