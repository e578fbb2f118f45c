package org.cyvolor.shikiapp.screens

// Default content type for list items: none.
object SimilarNoContentType : Function1<Any, Nothing?> {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override operator fun invoke(item: Any): Nothing? {
        // A null type for every item lets the lazy list reuse any item's composition for any other
        // item.
        return null
    }
}
