/*
 * Turns a per-person content-type function into an index-based lookup over the captured list.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.data.CharacterPerson

private class SeyuItemContentType(
    private val contentType: (CharacterPerson) -> Any?,
    private val items: List<CharacterPerson>,
) : (Int) -> Any? {
    override fun invoke(i: Int) = contentType(items[i])
}
