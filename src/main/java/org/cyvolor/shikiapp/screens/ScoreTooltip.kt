/*
 * Builds a plain tooltip, at most 20 dp wide, that shows the current score filter as a centered
 * whole number. If score is a floating-point value, toInt drops the fraction, so 7.9 is shown as
 * 7.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.cyvolor.shikiapp.models.views.QueryMap

internal fun ScoreTooltip(
    filters: QueryMap,
): @Composable TooltipScope.() -> Unit = {
        PlainTooltip(
            modifier = Modifier.sizeIn(maxWidth = 20.dp),
            content = {
                Text(
                    text = filters.score.toInt().toString(),
                    textAlign = TextAlign.Center
                )
            }
        )
}
