/*
 * Holds four composable lambdas, each built once and kept in a field, so callers can pass the same
 * instance as slot content. They are a progress spinner with end padding, back and forward arrow
 * icons, and a lazy-list item that shows AuthorizationButton.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ProfileComposableSingletons {
    @JvmField
    val loadingIndicator: @Composable () -> Unit = @Composable {
        CircularProgressIndicator(modifier = Modifier.padding(end = 16.dp))
    }

    @JvmField
    val backArrowIcon: @Composable () -> Unit = @Composable {
        // The null contentDescription gives accessibility services nothing to announce for this
        // icon.
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    @JvmField
    val authorizationItem: @Composable LazyItemScope.() -> Unit = @Composable {
        AuthorizationButton()
    }

    @JvmField
    val forwardArrowIcon: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.Default.ArrowForwardIos, contentDescription = null)
    }
}
