/*
 * Holds three display toggles for a character, all off by default.
 */
package org.cyvolor.shikiapp.models.views

import androidx.compose.runtime.Stable

@Stable
data class CharacterState(
    val showAnime:Boolean = false,
    val showSeyu:Boolean = false,
    val showComments:Boolean = false
)
