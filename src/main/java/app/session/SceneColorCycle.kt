/*
 * Sets a scene's brightness, then steps the settings overlay color through the scene's colors,
 * holding each for transitionDuration, until the scope is cancelled.
 */
package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class SceneColorCycle(
    private val scene: Scene,
    private val viewModelRef: ScenesViewModel
) {
    suspend fun cycle(scope: CoroutineScope) {
        val colors = scene.colors
        val duration = scene.transitionDuration
        val settingsViewModel = viewModelRef.settingsViewModel

        settingsViewModel.setBrightness(
            scene.brightness.coerceAtLeast(SettingsViewModel.MIN_BRIGHTNESS),
            isFinal = false
        )

        // Colors must be non-empty, because index 0 is read first and the index wraps by
        // colors.size; three colors give 0, 1, 2, 0.
        var currentIndex = 0

        while (scope.isActive) {
            settingsViewModel.overlayColor.value = colors[currentIndex]
            delay(duration)
            currentIndex = (currentIndex + 1) % colors.size
        }
    }
}
