package org.cyvolor.shikiapp.models.views

/**
 * The club's info cards. Declaration order fixes each ordinal; BriefInfo disables ordinals 0 and 3
 * (the club's manga and ranobe, which have no list).
 */
enum class Menus(val title: String) {
    Manga("Манга"),
    Anime("Аниме"),
    Characters("Персонажи"),
    Ranobe("Ранобэ"),
    Members("Участники"),
    Images("Картинки")
}
