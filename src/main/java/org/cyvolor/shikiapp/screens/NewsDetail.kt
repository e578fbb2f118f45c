/*
 * Shows one news topic on a destination reached with its id. NewsDetail builds a
 * NewsDetailViewModel for that id and observes its Response state. It switches between an error
 * with retry, a loading view and NewsView. NewsView lays out the title, a line with the date and
 * author, and the HTML body as items of a padded lazy column.
 */
package org.cyvolor.shikiapp.screens

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootGraph
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.cyvolor.shikiapp.models.data.News
import org.cyvolor.shikiapp.models.views.NewsDetailViewModel
import org.cyvolor.shikiapp.models.views.factory
import org.cyvolor.shikiapp.utils.convertDate

@Destination<RootGraph>
@Composable
fun NewsDetail(
    newsId: Long,
    navigator: DestinationsNavigator,
) {
    // The factory passes newsId in, but viewModel returns the existing instance for this
    // back-stack entry. The id is therefore read only when the model is first created.
    val model: NewsDetailViewModel = viewModel(factory = factory { NewsDetailViewModel(newsId) })
    // Collection pauses while the screen is below STARTED, and each new Response recomposes the
    // when below.
    val response by model.state.collectAsStateWithLifecycle()

    Scaffold(topBar = {
        TopAppBar(
            title = NewsDetailScreenComposableSingletons.newsDetailTitle,
            navigationIcon = { NavigationIcon { navigator.popBackStack() } }
        )
    }) { values ->
        Box(modifier = Modifier.padding(top = values.calculateTopPadding())) {
            when (val state = response) {
                // Error and Loading are matched by equality as single objects; only Success
                // carries data. Retry calls getNews on the same model, whose new state comes back
                // through the flow collected above.
                NewsDetailViewModel.Response.Error -> ErrorScreen(model::getNews)
                NewsDetailViewModel.Response.Loading -> LoadingScreen()
                is NewsDetailViewModel.Response.Success -> NewsView(state.news)
            }
        }
    }
}

@Composable
private fun NewsView(news: News) {
    LazyColumn(
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        item {
            Text(
                text = news.topicTitle,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        }
        item {
            // The date and the nickname are joined by a middle dot (U+00B7), giving "<converted
            // date> · nickname"; convertDate decides the date format.
            Text(
                text = "${convertDate(news.createdAt)} \u00b7 ${news.user.nickname}",
                style = MaterialTheme.typography.titleSmall.copy(
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        item {
            // The body goes through HtmlCommentBody, the same renderer that comments use, as a
            // single item.
            HtmlCommentBody(news.htmlBody)
        }
    }
}
