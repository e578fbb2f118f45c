/*
 * Builds content for a slot that supplies PaddingValues: a vertically scrolling column with one
 * titled section per VideoKinds entry. Each section is a FlowRow filled by the lambda that
 * VideoLinksContent returns, and every section receives the same full list and handler along with
 * its kind.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import org.cyvolor.AnimeQuery
import org.cyvolor.shikiapp.utils.VideoKinds

/**
 * Only the top inset from values is applied. The sides are fixed at 8.dp and the bottom is set to
 * 0.dp regardless of values.
 */
internal fun VideoKindsColumn(
    list: List<AnimeQuery.Video>,
    handler: UriHandler
): @Composable (PaddingValues) -> Unit = { values ->
        Column(
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = values.calculateTopPadding(),
                    end = 8.dp,
                    bottom = 0.dp
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Sections appear in the iteration order of VideoKinds entries, each title followed by
            // its row of links.
            VideoKinds.entries.forEach { kind ->
                ParagraphTitle(
                    text = kind.title,
                    modifier = Modifier.padding(bottom = 4.dp)
                )
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // VideoLinksContent returns a lambda with a receiver, so with(...) { invoke()
                    // } runs it with this FlowRow's scope as that receiver.
                    with(VideoLinksContent(list, kind, handler)) { invoke() }
                }
            }
        }
    }
