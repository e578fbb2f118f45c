package org.cyvolor.shikiapp.utils

/**
 * Watch statuses of a rate (site key to label), in the order of the rates screen's tabs.
 */
val WATCH_STATUSES: Map<String, String> = linkedMapOf(
    "planned" to "Запланировано",
    "watching" to "Смотрю",
    "rewatching" to "Пересматриваю",
    "completed" to "Просмотрено",
    "on_hold" to "Отложено",
    "dropped" to "Брошено"
)

/**
 * Rate scores (numeric key to label); 0 is "no score".
 */
val SCORES: Map<String, String> = linkedMapOf(
    "0" to "Без оценки",
    "1" to "1 — Хуже некуда",
    "2" to "2 — Ужасно",
    "3" to "3 — Очень плохо",
    "4" to "4 — Плохо",
    "5" to "5 — Более-менее",
    "6" to "6 — Нормально",
    "7" to "7 — Хорошо",
    "8" to "8 — Отлично",
    "9" to "9 — Великолепно",
    "10" to "10 — Эпик вин!"
)

/**
 * Label of an anime kind as the REST api spells it ("tv", "movie", ...).
 */
fun getKind(kind: String?): String = ANIME_KINDS[kind] ?: kind.orEmpty()
