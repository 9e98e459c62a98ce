/*
 * Clears temporary ad-free state one hour after invocation, regardless of its stored end time.
 */
package app.session

import kotlinx.coroutines.delay

class TempAdFreeHourlyReset(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        delay(60 * 60 * 1000L)
        viewModel.clearTempAdFree()
    }
}
