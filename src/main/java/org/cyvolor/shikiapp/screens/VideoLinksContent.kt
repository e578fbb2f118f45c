/*
 * Lays out the videos of one category inside a flow row, each as a clickable thumbnail with an
 * optional caption. The list is filtered to the kinds named by entry and sorted by name, and
 * tapping a thumbnail opens its url through the UriHandler. The invoke is an extension on
 * FlowRowScope, so it can only be called from within a FlowRow's content.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import org.cyvolor.AnimeQuery
import org.cyvolor.shikiapp.utils.VideoKinds

internal class VideoLinksContent(
    private val list: List<AnimeQuery.Video>,
    private val entry: VideoKinds,
    private val handler: UriHandler
) {
    @Composable
    operator fun FlowRowScope.invoke() {
        // A video is kept only if its kind's raw value appears in entry.kinds. Sorting on the
        // nullable name puts videos without a name first.
        val videos = list.filter { entry.kinds.contains(it.kind.rawValue) }.sortedBy { it.name }
        for (video in videos) {
            // Each thumbnail and its caption share one column, so the flow row wraps them as a
            // single unit.
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // imageUrl comes without a scheme
                AsyncImage(
                    model = "https:" + video.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(172.dp, 130.dp)
                        .clip(MaterialTheme.shapes.small)
                        .clickable { handler.openUri(video.url) }
                )
                // A caption appears only when the name is non-null. It is 172 dp wide, the same as
                // the thumbnail, so it centres under the image and is cut off with an ellipsis
                // after two lines.
                video.name?.let {
                    Text(
                        text = it,
                        modifier = Modifier.width(172.dp),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }
}
