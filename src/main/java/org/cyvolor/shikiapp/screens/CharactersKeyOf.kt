/*
 * Turns a per-item key function into one that takes an index into items.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.AnimeQuery

class CharactersKeyOf(
    private val key: (AnimeQuery.CharacterRole) -> Any,
    private val items: List<AnimeQuery.CharacterRole>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
