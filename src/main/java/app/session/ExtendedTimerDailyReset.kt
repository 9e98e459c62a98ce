/*
 * Clears the extended timer after waiting a fixed 24 hours from invocation.
 */
package app.session

import kotlinx.coroutines.delay

class ExtendedTimerDailyReset(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        delay(24 * 60 * 60 * 1000L)
        viewModel.clearExtendedTimer()
    }
}
