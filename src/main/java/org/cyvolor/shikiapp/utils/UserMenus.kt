/*
 * Three rows of string resource ids, each pairing a user field label with a menu label.
 */
package org.cyvolor.shikiapp.utils

import org.cyvolor.shikiapp.R

enum class UserMenus(val row: List<Int>) {
    FIRST(listOf(R.string.text_name, R.string.text_friends)),
    SECOND(
        listOf(R.string.text_sex, R.string.text_clubs),
    ),
    THIRD(listOf(R.string.text_age, R.string.text_achievements))
}
