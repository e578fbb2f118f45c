package org.cyvolor.shikiapp.utils

/**
 * Sections of the video dialog; kinds are the raw values of VideoKindEnum shown in each section.
 */
enum class VideoKinds(val title: String, val kinds: List<String>) {
    /**
     * Sections are listed in declaration order, which the video dialog test expects: trailers,
     * then music, then other.
     */
    Promo("Трейлеры", listOf("pv", "character_trailer", "cm")),
    Music("Опенинги и эндинги", listOf("op", "ed", "op_ed_clip", "clip")),
    Other("Другое", listOf("episode_preview", "other"))
}

/**
 * External link kind to its card label; links of other kinds get no card.
 */
val EXTERNAL_LINK_KINDS = mapOf(
    "official_site" to "Официальный сайт",
    "wikipedia" to "Википедия",
    "anime_news_network" to "Anime News Network",
    "myanimelist" to "MyAnimeList",
    "anime_db" to "AniDB",
    "world_art" to "World Art",
    "kinopoisk" to "КиноПоиск",
    "twitter" to "Twitter",
    "crunchyroll" to "Crunchyroll",
    "netflix" to "Netflix",
    "youtube" to "YouTube"
)
