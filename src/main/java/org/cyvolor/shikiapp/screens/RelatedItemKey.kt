/*
 * Turns a per-entry key function into an index-to-key lookup over a fixed list.
 */
package org.cyvolor.shikiapp.screens

import org.cyvolor.AnimeQuery

internal class RelatedItemKey(
    private val key: (AnimeQuery.Related) -> Any?,
    private val items: List<AnimeQuery.Related>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
