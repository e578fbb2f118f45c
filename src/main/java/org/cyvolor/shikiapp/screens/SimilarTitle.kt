package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class SimilarTitle(
    private val russian: String?,
    private val name: String
) : @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        // The russian name is shown when present, and name otherwise.
        Text(russian ?: name)
    }
}
