/*
 * Profile menu entries, each holding the string resource id of its title.
 */
package org.cyvolor.shikiapp.utils

import org.cyvolor.shikiapp.R

enum class ProfileMenus(val title: Int) {
    Friends(R.string.text_friends), Clubs(R.string.text_clubs), Achievements(R.string.text_achievements)
}
