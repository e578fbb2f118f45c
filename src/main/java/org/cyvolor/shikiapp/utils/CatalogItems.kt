/*
 * Lists five catalog categories, each pairing a string resource title with a drawable icon; unlike
 * BottomMenu, no destination is attached.
 */
package org.cyvolor.shikiapp.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import org.cyvolor.shikiapp.R

enum class CatalogItems(@StringRes val title: Int, @DrawableRes val icon: Int) {
    Anime(R.string.text_anime, R.drawable.vector_anime),
    Manga(R.string.text_manga, R.drawable.vector_manga),
    Ranobe(R.string.text_ranobe, R.drawable.vector_ranobe),
    /**
     * Shares vector_character with the Profile menu entry.
     */
    Charaters(R.string.text_characters, R.drawable.vector_character),
    People(R.string.text_people, R.drawable.vector_person)
}
