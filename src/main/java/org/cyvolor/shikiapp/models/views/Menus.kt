package org.cyvolor.shikiapp.models.views

/**
 * The club's info cards. Declaration order fixes each ordinal; BriefInfo disables Manga and
 * Ranobe, which have no list.
 */
enum class Menus(val title: String) {
    /**
     * Reordering these entries shifts the ordinals stored in ClubState.menu.
     */
    Manga("Манга"),
    Anime("Аниме"),
    Characters("Персонажи"),
    Ranobe("Ранобэ"),
    Members("Участники"),
    Images("Картинки")
}
