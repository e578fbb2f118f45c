/*
 * Key function that ignores its item and always returns null.
 */
package org.cyvolor.shikiapp.screens

class NullItemKey : (Any?) -> Nothing? {

    override fun invoke(item: Any?) = null
}
