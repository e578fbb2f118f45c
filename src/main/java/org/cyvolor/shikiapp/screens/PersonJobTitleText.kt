package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.data.Person

/**
 * Shows the person's job title as plain text.
 */
internal class PersonJobTitleText(private val person: Person) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        Text(
            this.person.jobTitle
        )
    }
}
