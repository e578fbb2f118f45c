/*
 * Builds the staggered-grid cell for one paged club image. It shows the preview URL cropped to
 * full width. A tap writes the original URL into link and sets show, so state held by the caller
 * can react.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import org.cyvolor.shikiapp.models.data.ClubImages

fun ClubImagesItem(
    images: LazyPagingItems<ClubImages>,
    link: MutableState<String>,
    show: MutableState<Boolean>
): @Composable LazyStaggeredGridItemScope.(Int) -> Unit = { index ->
        val image = images[index]
        if(image != null){
            // images[index] yields null for a placeholder that is not loaded yet, so such cells
            // render nothing until the page arrives.
            AsyncImage(
                model = image.previewUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().wrapContentHeight().clickable {
                    // A null originalUrl is stored as an empty string, since link holds a non-null
                    // String.
                    link.value = image.originalUrl?:""
                    show.value = true
                },
                contentScale = ContentScale.Crop
            )
        }
}
