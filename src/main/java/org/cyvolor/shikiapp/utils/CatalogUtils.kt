/*
 * Option tables for the anime catalogue filters: each maps the value sent to the site's API to its
 * Russian label. linkedMapOf keeps insertion order, so menus and filter lists show the entries in
 * the order written here.
 */
package org.cyvolor.shikiapp.utils

/**
 * Anime orders of the site's API (OrderEnum values) with their labels, in menu order.
 */
val ORDERS = linkedMapOf(
    "ranked" to "По рейтингу",
    "popularity" to "По популярности",
    "name" to "По алфавиту",
    "aired_on" to "По дате выхода",
    "episodes" to "По числу эпизодов",
    "kind" to "По типу",
    "status" to "По статусу",
    "id_desc" to "По дате добавления",
    "random" to "Случайно"
)

val ANIME_STATUSES = linkedMapOf(
    "anons" to "Анонс",
    "ongoing" to "Онгоинг",
    "released" to "Вышло"
)

val ANIME_KINDS = linkedMapOf(
    "tv" to "TV Сериал",
    "movie" to "Фильм",
    "ova" to "OVA",
    "ona" to "ONA",
    "special" to "Спешл",
    "tv_special" to "TV Спешл",
    "music" to "Клип",
    "pv" to "Проморолик",
    "cm" to "Реклама"
)

/**
 * Season keys are later joined with a year, season first, as the season check in CatalogTest
 * shows.
 */
val ANIME_SEASONS = linkedMapOf(
    "winter" to "Зима",
    "spring" to "Весна",
    "summer" to "Лето",
    "fall" to "Осень"
)

val ANIME_DURATIONS = linkedMapOf(
    "S" to "До 10 минут",
    "D" to "До 30 минут",
    "F" to "Более 30 минут"
)

/**
 * "none" is a rating key of its own, labelled as having no rating, and sits first in the list.
 */
val ANIME_RATINGS = linkedMapOf(
    "none" to "Без рейтинга",
    "g" to "G",
    "pg" to "PG",
    "pg_13" to "PG-13",
    "r" to "R-17",
    "r_plus" to "R+",
    "rx" to "Rx"
)

/**
 * People filters, in the order of PeopleViewModel.setFlag's index.
 */
enum class PeopleFilterItems(val title: String) {
    Seyu("Сэйю"),
    Producer("Продюсер"),
    Mangaka("Мангака")
}
