package app.ui.screens

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.session.SettingsViewModel

/**
 * Passes the view model, slider value, dragging flag and items through to SliderDragHandler.
 */
class DragInputHandler(
    private val state: SettingsViewModel,
    private val sliderValue: MutableFloatState,
    private val isDragging: MutableState<Boolean>,
    private val items: List<*>
) : PointerInputEventHandler {
    // Only drag movement is handled; start, end and cancel use the defaults
    override suspend fun PointerInputScope.invoke() {
        // The handler object itself is the onDrag callback, so it must be callable with a change
        // and a drag amount.
        detectDragGestures(onDrag = SliderDragHandler(state, sliderValue, isDragging, items))
    }
}
