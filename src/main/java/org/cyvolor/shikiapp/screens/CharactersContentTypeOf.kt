/*
 * Adapts a per-item content-type function into an index-based one by reading items at that index.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.AnimeQuery

class CharactersContentTypeOf(
    private val contentType: (AnimeQuery.CharacterRole) -> Any?,
    private val items: List<AnimeQuery.CharacterRole>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
