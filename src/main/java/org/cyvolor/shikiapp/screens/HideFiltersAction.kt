/*
 * Wraps CatalogViewModel.hideFilters as a function object, so it can be passed wherever a () ->
 * Unit callback is expected.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.views.CatalogViewModel

internal class HideFiltersAction(
    private val model: CatalogViewModel,
) : Function0<Unit> {
    override fun invoke() {
        model.hideFilters()
    }
}
