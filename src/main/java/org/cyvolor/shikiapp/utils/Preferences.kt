package org.cyvolor.shikiapp.utils

/**
 * Preference keys; renaming one makes values stored under the old key unreadable.
 */
private const val PREF_APP_CACHE = "app_cache"
private const val PREF_APP_THEME = "app_theme"
private const val PREF_DYNAMIC_COLORS = "dynamic_colors"
