package org.cyvolor.shikiapp.utils

import org.cyvolor.shikiapp.models.data.Person

/**
 * A person is in the favourites under any of its kinds.
 */
fun Person.isPersonFavoured(): Boolean = personFavoured || seyuFavoured || mangakaFavoured || producerFavoured
