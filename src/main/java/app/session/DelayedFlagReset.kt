/*
 * Clears the view model's brightness reset notice flag two seconds after invocation.
 */
package app.session

import kotlinx.coroutines.delay

class DelayedFlagReset(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        delay(2000L)
        viewModel._brightnessResetNotice.value = false
    }
}
