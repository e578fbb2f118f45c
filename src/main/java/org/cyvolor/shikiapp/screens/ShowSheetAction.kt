/*
 * Wraps a model as a no-argument callback that calls its showSheet.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.views.PersonViewModel

internal class ShowSheetAction(private val model: PersonViewModel) : (() -> Unit) {
    override fun invoke() {
        this.model.showSheet()
    }
}
