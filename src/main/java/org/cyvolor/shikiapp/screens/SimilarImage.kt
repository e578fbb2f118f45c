/*
 * Returns an image slot for a similar-titles entry, loading the image's original path through
 * getImage.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import org.cyvolor.shikiapp.models.data.Image
import org.cyvolor.shikiapp.utils.getImage

/**
 * The image is clipped to the theme's medium shape before the border is drawn. This way the
 * corners are cut and the 0.5 dp onSurface outline follows the same shape.
 */
fun SimilarImage(
    image: Image
): @Composable () -> Unit = {
        AsyncImage(
            model = getImage(image.original),
            contentDescription = null,
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .border(0.5.dp, MaterialTheme.colorScheme.onSurface, MaterialTheme.shapes.medium)
        )
    }
