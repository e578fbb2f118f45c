/*
 * Holds small composables shared by the screens: error, loading and append-loading placeholders,
 * the back arrow, a section title, an avatar-and-text row and HTML text blocks. Comment combines
 * them: an OneLineImage header with the user's nickname and date, which links to the user, above
 * the comment's HTML body. The comments builder adds a header, refresh-state rows and the paged
 * comments to a LazyColumn scope.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.generated.destinations.UserScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.Comment
import org.cyvolor.shikiapp.utils.convertDate
import org.cyvolor.shikiapp.utils.getImage

/**
 * Shows an error; with [retry], a "Повторить" button under it calls it.
 */
@Composable
fun ErrorScreen(retry: (() -> Unit)? = null) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Ошибка загрузки")
        // The button exists only when a retry is given; with the default null, the view is a bare
        // message.
        if (retry != null) {
            Button(onClick = retry, content = TemplateComposableSingletons.retryText)
        }
    }
}

@Composable
fun LoadingScreen() {
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
fun AppendLoadingEntry() {
    // Append loading reuses the full loading view, so a page append shows the same padded spinner
    // as a first load.
    LoadingScreen()
}

/**
 * The back arrow of top bars.
 */
@Composable
fun NavigationIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick, content = TemplateComposableSingletons.backArrowIcon)
}

@Composable
fun ParagraphTitle(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, style = MaterialTheme.typography.titleLarge)
}

/**
 * One row: a round image and one line of text.
 */
@Composable
fun OneLineImage(text: String, image: String?, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so a click it adds covers the whole padded row.
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // getImage builds the image model from a path that may be null. The text also serves as
        // contentDescription.
        AsyncImage(
            model = getImage(image),
            contentDescription = text,
            modifier = Modifier.size(48.dp).clip(CircleShape)
        )
        Text(text = text, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * An HTML description.
 */
@Composable
fun Description(text: String) {
    HtmlCommentBody(text)
}

@Composable
fun Comment(comment: Comment, navigator: DestinationsNavigator) {
    Column(modifier = Modifier.padding(vertical = 8.dp)) {
        // The header reads, for example, "nick · <converted date>"; a tap opens that user's
        // UserScreen by id.
        OneLineImage(
            text = comment.user.nickname + " · " + convertDate(comment.createdAt),
            image = comment.user.avatar,
            modifier = Modifier.clickable { navigator.navigate(UserScreenDestination(comment.user.id)) }
        )
        HtmlCommentBody(comment.htmlBody)
    }
}

/**
 * The comments section of a page: its title, then the loaded comments, paged in.
 */
fun LazyListScope.comments(items: LazyPagingItems<Comment>, navigator: DestinationsNavigator) {
    // The header item is added every time, even when there are no comments.
    item(content = TemplateComposableSingletons.commentsHeaderItem)
    // The refresh error and loading rows are added above the items rather than replacing them, so
    // comments that are already loaded stay visible.
    if (items.loadState.refresh is LoadState.Error) item(content = TemplateComposableSingletons.commentsErrorItem)
    if (items.loadState.refresh == LoadState.Loading) item(content = TemplateComposableSingletons.commentsLoadingItem)
    // Null entries are skipped and draw nothing, so this list has no !! requirement.
    items(items.itemCount) { index ->
        items[index]?.let { Comment(comment = it, navigator = navigator) }
    }
    // Only an append in progress adds a trailing row here.
    if (items.loadState.append == LoadState.Loading) item(content = TemplateComposableSingletons.commentsAppendLoadingItem)
}
