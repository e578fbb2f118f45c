/*
 * Wraps the model's hideScreenshot call as a reusable no-argument function object.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.views.AnimeViewModel

internal class HideScreenshotAction(
    private val model: AnimeViewModel
) : () -> Unit {
    override fun invoke() = model.hideScreenshot()
}
