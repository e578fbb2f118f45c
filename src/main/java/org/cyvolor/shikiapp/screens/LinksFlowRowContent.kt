/*
 * Builds the body of a FlowRow that shows each external link as a clickable card with the site's
 * favicon and a label. Each link's kind is looked up among the keys of EXTERNAL_LINK_KINDS, and
 * links whose kind matches no key are skipped. The matching value becomes the card's label, and
 * tapping the card passes the link's URL to the given UriHandler.
 */
package org.cyvolor.shikiapp.screens

import android.net.Uri
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.cyvolor.shikiapp.models.data.ExternalLink
import org.cyvolor.shikiapp.utils.EXTERNAL_LINK_KINDS

/**
 * Returns a lambda with a FlowRowScope receiver instead of composing right away, so the caller
 * must invoke it inside a FlowRow.
 */
internal fun LinksFlowRowContent(
    list: List<ExternalLink>,
    handler: UriHandler
): @Composable FlowRowScope.() -> Unit =
    {
        list.forEach { link ->
            val linkedKind =
                EXTERNAL_LINK_KINDS.entries.firstOrNull { it.key == link.kind }
            // A link whose kind matches no key draws nothing, so the number of cards can be
            // smaller than the list size.
            if (linkedKind != null) {
                ElevatedCard(
                    onClick = { handler.openUri(link.url) },
                    modifier = Modifier.size(100.dp),
                    colors = CardDefaults.elevatedCardColors().copy(
                        containerColor = MaterialTheme.colorScheme.tertiaryContainer
                    )
                ) {
                    // The image comes from Google's favicon service for the host parsed from
                    // link.url, and sz=64 matches the 64.dp image box.
                    AsyncImage(
                        model = "https://www.google.com/s2/favicons?domain=${
                            Uri.parse(
                                link.url
                            ).host
                        }&sz=64",
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)
                            .size(64.dp),
                        alignment = Alignment.Center,
                        filterQuality = FilterQuality.High
                    )
                    // The label shows the mapped value for the kind, not the raw kind string from
                    // the link.
                    Text(
                        text = linkedKind.value,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
        }
    }
