package org.cyvolor.shikiapp.screens

/**
 * Key function that returns null for every item.
 */
class NullItemKey : (Any?) -> Nothing? {

    override fun invoke(p1: Any?) = null
}
