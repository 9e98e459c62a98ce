/*
 * Clears temporary premium thirty minutes after invocation, regardless of its stored end time.
 */
package app.session

import kotlinx.coroutines.delay

class TempPremiumHalfHourReset(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() {
        delay(30 * 60 * 1000L)
        viewModel.clearTempPremium()
    }
}
