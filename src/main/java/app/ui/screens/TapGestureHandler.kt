package app.ui.screens

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.session.SettingsViewModel

class TapGestureHandler(
    private val viewModel: SettingsViewModel,
    private val doubleTapCount: MutableIntState
) : suspend (PointerInputScope) -> Unit {
    public override suspend fun invoke(scope: PointerInputScope) {
        // Only onDoubleTap is set, so single taps and long presses trigger nothing here.
        scope.detectTapGestures(
            // Each double tap adds one; from the third, the view model resets a dimmed screen.
            onDoubleTap = {
                doubleTapCount.intValue++
                viewModel.onTap(doubleTapCount.intValue)
            }
        )
    }
}
