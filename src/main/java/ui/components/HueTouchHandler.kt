/*
 * Turns a touch into a fully bright HSV colour, taking (radius, radius) as the wheel centre. A
 * touch farther than radius reports no colour, yet the handler still consumes every event.
 */
package ui.components

import android.graphics.Color.HSVToColor
import android.view.MotionEvent
import androidx.compose.ui.graphics.Color
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Обработчик тачей по HSV‑колесу: вычисляет hue и насыщенность из координат и отдаёт Color.
 */
internal fun HueTouchHandler(
    radius: Float,
    onColorChanged: (Color) -> Unit
): (MotionEvent) -> Boolean = { event ->

    val cx = event.x - radius
    val cy = event.y - radius
    val dist = hypot(cx.toDouble(), cy.toDouble()).toFloat()
    if (dist <= radius) {
        val angle = Math.toDegrees(atan2(cy, cx).toDouble())
        // atan2 yields -180..180 degrees; adding 360 and taking the remainder maps, say, -90 to
        // 270.
        val hue = ((angle + 360) % 360).toFloat()
        val sat = (dist / radius).coerceIn(0f, 1f)
        val argb = HSVToColor(floatArrayOf(hue, sat, 1f))
        onColorChanged(Color(argb))
    }
    true
}
