package org.cyvolor.shikiapp.screens

// Content type used for list items that do not declare one
private object NoContentType : (Nothing?) -> Any? {
    /**
     * Returning null means every item shares one content type, so all rows may reuse each other's
     * compositions.
     */
    override fun invoke(item: Nothing?) = null
}
