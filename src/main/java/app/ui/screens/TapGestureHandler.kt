package app.ui.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.session.SettingsViewModel

class TapGestureHandler(
    private val viewModel: SettingsViewModel,
    private val doubleTapCount: MutableIntState
) : PointerInputEventHandler {
    public override suspend fun PointerInputScope.invoke() {
        // Only onDoubleTap is set, so single taps and long presses trigger nothing here.
        detectTapGestures(
            onDoubleTap = RequestVideoFrame(4, viewModel, doubleTapCount)
        )
    }
}
