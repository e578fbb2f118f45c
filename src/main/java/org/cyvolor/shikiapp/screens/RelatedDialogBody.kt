/*
 * Renders related entries as a lazy list inside a scaffold, returning a composable lambda that
 * takes the outer padding. Each row shows an entry's anime or manga title and poster with its
 * supporting text, and tapping a row opens the anime screen by id.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.generated.destinations.AnimeScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.AnimeQuery

/**
 * All of the received padding becomes list content padding, and every row reports a null content
 * type, so Compose may reuse any row's composition for another row.
 */
internal fun RelatedDialogBody(
    list: List<AnimeQuery.Related>,
    navigator: DestinationsNavigator
): @Composable (PaddingValues) -> Unit = { padding ->
        LazyColumn(
            contentPadding = padding,
            content = {
                items(
                    list.size,
                    contentType = { null }
                ) { index ->
                    val (anime, manga, text) = list[index]

                    // The title falls through the anime's Russian name, the anime's name, the
                    // manga's Russian name, then the manga's name with a non-null assertion, so an
                    // entry where all four are null throws. The poster prefers the anime's URL
                    // over the manga's, and clip and border share the medium shape so the border
                    // follows the rounded corners.
                    ListItem(
                        headlineContent = {
                            Text(
                                text = anime?.russian ?: anime?.name ?: manga?.russian ?: manga?.name!!,
                                style = MaterialTheme.typography.titleMedium
                            )
                        },
                        supportingContent = { Text(text) },
                        leadingContent = {
                            AsyncImage(
                                model = anime?.poster?.originalUrl ?: manga?.poster?.originalUrl,
                                modifier = Modifier
                                    .size(80.dp, 121.dp)
                                    .clip(MaterialTheme.shapes.medium)
                                    .border(
                                        width = 0.5.dp,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        shape = MaterialTheme.shapes.medium
                                    ),
                                contentDescription = null,
                                contentScale = ContentScale.Crop
                            )
                        },
                        // Only related anime can be opened; manga entries are not clickable targets
                        modifier = Modifier
                            .clickable { anime?.let { navigator.navigate(AnimeScreenDestination(it.id)) } }
                    )
                }
            }
        )
    }
