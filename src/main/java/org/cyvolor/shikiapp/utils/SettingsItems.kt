package org.cyvolor.shikiapp.utils

/**
 * The theme choices, as the settings list shows them: the system's, light, dark.
 */
val THEMES = listOf("Как в системе", "Светлая", "Тёмная")

/**
 * Image disk cache sizes in megabytes.
 */
val CACHE_LIST = listOf(100, 250, 500, 1000)
