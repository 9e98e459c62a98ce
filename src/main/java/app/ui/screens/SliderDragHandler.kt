/*
 * Handles a drag gesture and consumes each event. The larger axis of each event picks one effect.
 * A horizontal drag moves a fractional mode index held in dragOffset, and a vertical drag changes
 * brightness through the view model.
 */
package app.ui.screens

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import app.session.SettingsViewModel
import kotlin.math.abs

 class SliderDragHandler(
    private val viewModel: SettingsViewModel,
    private val dragOffset: MutableFloatState,
    private val size: MutableState<IntSize>,
    private val selectedModes: List<Any>
) : (PointerInputChange, Offset) -> Unit {
    public override fun invoke(pointerInputChange: PointerInputChange, dragAmount: Offset) {
        pointerInputChange.consume()
        val dragAmountX = dragAmount.x
        val dragAmountY = dragAmount.y
        // Gives the pixels of drag needed per mode step: 1.5% of the shorter side, and at least
        // 32. For example, a 1080×2400 area gives 16.2, which is raised to 32.
        val sensitivityFactor = size.value.let { size ->
            (minOf(size.width, size.height) * 0.015f).coerceAtLeast(32.0f)
        }
        if (abs(dragAmountX) > abs(dragAmountY)) {
            // Horizontal drag: update selectedMode
            val selectedMode = dragOffset.floatValue - dragAmountX / sensitivityFactor
            // Dragging right lowers the index. The result is clamped to the range 0 to the last
            // mode index and stays fractional, not rounded.
            dragOffset.floatValue = selectedMode.coerceIn(0.0f, selectedModes.lastIndex.toFloat())
        } else {
            // Vertical drag: update brightness
            val height = size.value.height
            if (height > 0) {
                // A drag the full height of the area changes brightness by 1.0, and dragging
                // upward (negative y) raises it. For example, with a height of 2000 and a drag of
                // -100, brightness goes up by 0.05. A zero height skips the update, which avoids
                // dividing by zero.
                val brightnessDelta = dragAmountY / height
                val newBrightness = viewModel.brightness.value - brightnessDelta
                viewModel.setBrightness(newBrightness, false)
            }
        }
    }
}
