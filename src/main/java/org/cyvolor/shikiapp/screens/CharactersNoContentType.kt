/*
 * A content-type function that ignores its item and always returns null.
 */
package org.cyvolor.shikiapp.screens

object CharactersNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
