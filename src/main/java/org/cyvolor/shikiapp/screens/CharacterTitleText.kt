package org.cyvolor.shikiapp.screens

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class CharacterTitleText(
    private val russian: String?,
    private val name: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = russian ?: name,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
