/*
 * Holds an image source string with its float width and height.
 */
package org.cyvolor.shikiapp.screens

data class LoadedImage(
    val source: String,
    val width: Float,
    val height: Float,
)
