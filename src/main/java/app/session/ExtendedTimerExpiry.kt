/*
 * Waits endTime minus startTime milliseconds, then clears the extended timer; non-positive waits
 * end immediately.
 */
package app.session

import kotlinx.coroutines.delay

class ExtendedTimerExpiry(
    private val endTime: Long,
    private val startTime: Long,
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke() {
        val delayTime = endTime - startTime
        delay(delayTime)
        viewModel.clearExtendedTimer()
    }
}
