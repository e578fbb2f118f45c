/*
 * Shows the paged news feed as the start destination of the root graph. NewsScreen collects
 * NewsViewModel's paged flow and uses the refresh state to choose a full-screen error, a loading
 * view or the list. The list adds append progress and later errors as trailing items. Each
 * NewsCard shows a poster, a title and a date-and-author line, and tapping it opens the detail
 * destination with the news id.
 */
package org.cyvolor.shikiapp.screens

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import coil.compose.AsyncImage
import com.ramcosta.composedestinations.generated.destinations.NewsDetailDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.News
import org.cyvolor.shikiapp.models.views.NewsViewModel
import org.cyvolor.shikiapp.utils.convertDate
import org.cyvolor.shikiapp.utils.getPoster

@Destination<RootGraph>(start = true)
@Composable
fun NewsScreen(
    navigator: DestinationsNavigator,
) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so the paging
    // flow survives recomposition.
    val viewModel = viewModel<NewsViewModel>()
    val list = viewModel.newsList.collectAsLazyPagingItems()
    // Only the first or refreshing load decides the whole screen, and retry reruns the failed
    // load.
    when (list.loadState.refresh) {
        is LoadState.Error -> ErrorScreen(list::retry)
        is LoadState.Loading -> LoadingScreen()
        is LoadState.NotLoading -> {
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // Reading list[it] tells the paging library which index is on screen, which
                // triggers loading of later pages; the !! expects an item at every index.
                items(list.itemCount) {
                    NewsCard(list[it]!!, navigator)
                }
                if (list.loadState.append == LoadState.Loading) {
                    item(content = NewsScreenComposableSingletons.newsAppendLoadingItem)
                }
                // hasError also covers append and prepend, and refresh is not an error in this
                // branch, so this item reports a failed page load below the loaded news.
                if (list.loadState.hasError) {
                    item {
                        ErrorScreen(list::retry)
                    }
                }
            }
        }
    }
}

@Composable
private fun NewsCard(
    news: News,
    navigator: DestinationsNavigator,
) {
    ElevatedCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                navigator.navigate(NewsDetailDestination(news.id))
            }
    ) {
        // Crop fills the fixed 175 dp height by trimming the overflow, and a null
        // contentDescription marks the image as decorative.
        AsyncImage(
            model = getPoster(news.htmlFooter),
            modifier = Modifier
                .fillMaxWidth()
                .height(175.dp)
                .clip(MaterialTheme.shapes.large),
            filterQuality = FilterQuality.High,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )
        // Long titles stop at two lines and end in an ellipsis.
        Text(
            modifier = Modifier.padding(8.dp),
            text = news.topicTitle,
            maxLines = 2,
            softWrap = true,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold
            )
        )
        // The formatted creation date and the author nickname are joined by a middle dot.
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = "${convertDate(news.createdAt)} \u00b7 ${news.user.nickname}",
            style = MaterialTheme.typography.titleSmall.copy(
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}
