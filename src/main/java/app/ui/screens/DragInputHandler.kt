package app.ui.screens

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import app.session.SettingsViewModel

/**
 * Passes the view model, slider value, box size and items through to SliderDragHandler.
 */
class DragInputHandler(
    private val viewModel: SettingsViewModel,
    private val sliderValue: MutableFloatState,
    private val size: MutableState<IntSize>,
    private val items: List<Any>
) : suspend (PointerInputScope) -> Unit {
    // Only drag movement is handled; start, end and cancel use the defaults
    override suspend fun invoke(scope: PointerInputScope) {
        // The handler object itself is the onDrag callback, so it must be callable with a change
        // and a drag amount.
        scope.detectDragGestures(onDrag = SliderDragHandler(viewModel, sliderValue, size, items))
    }
}
