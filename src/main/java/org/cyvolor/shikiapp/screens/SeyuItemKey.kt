package org.cyvolor.shikiapp.screens

import org.cyvolor.shikiapp.models.data.CharacterPerson

/**
 * Turns a per-person key function into an index-based one that reads from the captured list.
 */
private class SeyuItemKey(
    private val key: (CharacterPerson) -> Any,
    private val items: List<CharacterPerson>
) : (Int) -> Any {
    override fun invoke(i: Int) = key(items[i])
}
