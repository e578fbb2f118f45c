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

/**
 * These are shared, allocation-free slot contents for the template screens.
 */
internal object ComposableSingletonsTemplateComposablesKt {
    @JvmField
    val lambda_1: @Composable RowScope.() -> Unit = @Composable {
        // This label is a fixed literal, unlike lambda_2, so it does not follow the string
        // resources.
        Text(text = "Повторить")
    }

    @JvmField
    val lambda_2: @Composable () -> Unit = @Composable {
        Text(text = stringResource(R.string.text_comments))
    }

    @JvmField
    val lambda_3: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingScreen()
    }

    @JvmField
    val lambda_4: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingScreen()
    }

    @JvmField
    val lambda_5: @Composable () -> Unit = @Composable {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }

    @JvmField
    val lambda_6: @Composable LazyItemScope.() -> Unit = @Composable {
        ParagraphTitle(
            text = stringResource(R.string.text_comments),
            modifier = Modifier.offset(y = 8.dp),
        )
    }

    @JvmField
    val lambda_7: @Composable LazyItemScope.() -> Unit = @Composable {
        // This lambda takes no arguments, so ErrorScreen shows without any retry action supplied
        // here.
        ErrorScreen()
    }

    @JvmField
    val lambda_8: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingScreen()
    }

    @JvmField
    val lambda_9: @Composable LazyItemScope.() -> Unit = @Composable {
        LoadingScreen()
    }
}
