/*
 * Returns a composable that shows the person's job title as plain text.
 */
package org.cyvolor.shikiapp.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.cyvolor.shikiapp.models.data.Person

internal fun PersonJobTitleText(person: Person): (@Composable () -> Unit) = {
        Text(
            person.jobTitle
        )
}
