/*
 * Keeps composable lambdas, each built once and held in a field. They cover a retry label for a
 * row, a comments title and a back icon. The rest are lazy-list items that show a comments header,
 * an error screen, or a loading screen for first load and for appending.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.cyvolor.shikiapp.R

internal object TemplateComposableSingletons {
    @JvmField
    val retryText: @Composable RowScope.() -> Unit = @Composable {
        // This label is a fixed literal, unlike commentsTitle, so it does not follow the string
        // resources.
        Text(text = "Повторить")
    }

    @JvmField
    val commentsTitle: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.text_comments))
    }



    @JvmField
    val backArrowIcon: @Composable () -> Unit = @Composable {
        // The icon has no content description, so screen readers skip it.
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    @JvmField
    val commentsHeaderItem: @Composable LazyItemScope.() -> Unit = @Composable {
        // This header and commentsTitle both read R.string.text_comments, so editing that resource
        // changes both texts.
        ParagraphTitle(
            text = stringResource(R.string.text_comments),
            modifier = Modifier.offset(y = 8.dp),
        )
    }

    @JvmField
    val commentsErrorItem: @Composable LazyItemScope.() -> Unit = @Composable {
        ErrorScreen()
    }

    @JvmField
    val commentsLoadingItem: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingScreen()
    }

    /**
     * It draws the same LoadingScreen as commentsLoadingItem but is a separate lambda instance.
     */
    @JvmField
    val commentsAppendLoadingItem: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingScreen()
    }
}
