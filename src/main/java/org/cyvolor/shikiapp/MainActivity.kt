/*
 * Hosts the Compose UI, giving RootScreen a navigation controller remembered across recompositions
 * inside Theme, and updates the activity's intent data when a new intent arrives.
 */
package org.cyvolor.shikiapp

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.compose.rememberNavController
import org.cyvolor.shikiapp.screens.RootScreen
import org.cyvolor.shikiapp.ui.theme.Theme

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()

            Theme {
                RootScreen(navController)
            }

        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.let {
            // Only the data URI is copied; the rest of the intent returned by getIntent is left
            // unchanged.
            getIntent().data = it.data

        }
    }

}
