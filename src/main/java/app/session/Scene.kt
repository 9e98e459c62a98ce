/*
 * Describes a lighting scene: overlay colors, how long each color is held in milliseconds, and
 * brightness.
 */
package app.session

import androidx.compose.ui.graphics.Color

data class Scene(
    @JvmField
    val id: String,
    @JvmField
    val name: String,
    val colors: List<Color>,
    val transitionDuration: Long = 2000,
    val brightness: Float,
    val isAnimated: Boolean = false
)
