/*
 * Groups the profile screen's small slot contents as singleton lambdas, so each is created once
 * rather than on every composition.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.cyvolor.shikiapp.R

internal object ProfileScreenComposableSingletons {
  /**
   * Renders nothing, for slots that require a title lambda.
   */
  val emptyTitle: @Composable () -> Unit = {}

  /**
   * A null contentDescription gives accessibility services no label for this icon.
   */
  val signOutIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null)
  }


  val loginText: @Composable RowScope.() -> Unit = {
    Text("Вход")
  }

  val showAllText: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.text_show_all_s))
  }
}
