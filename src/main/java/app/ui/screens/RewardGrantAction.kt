/*
 * Grants one timed reward each time it is invoked, and kind picks which: 0 gives a premium trial,
 * 1 an ad-free hour, and any other value extended timers. Every branch takes the same path. It
 * computes an end time from the current clock and writes the active flag and end time into the
 * view model's state. It then saves both to the view model's preferences, starts the matching
 * reset in the view model's scope, logs the rewarded ad and sets resultState to true.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.analytics.AnalyticsManager
import app.session.ExtendedTimerDailyReset
import app.session.SettingsViewModel
import app.session.TempAdFreeHourlyReset
import app.session.TempPremiumHalfHourReset

class RewardGrantAction(
    private val viewModel: SettingsViewModel,
    private val logger: AnalyticsManager,
    private val resultState: MutableState<Boolean>,
    private val kind: Int // 0=premiumTrial, 1=adFreeHour, other=extendedTimer
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // 30 * 60 * 1000 = 1,800,000 ms, so a grant at time t ends at t plus half an hour;
                // the Int product widens to Long when added to the clock.
                val endTime = System.currentTimeMillis() + 30 * 60 * 1000
                viewModel.tempPremiumActive.value = true
                viewModel.tempPremiumEndTime.value = endTime
                // persist
                run {
                    val prefs = viewModel.getPrefs()
                    // The core-ktx edit extension applies the change without blocking, so the
                    // values reach disk after this call returns.
                    prefs.edit {
                        putBoolean("temp_premium_active", true)
                            .putLong("temp_premium_end_time", endTime)
                    }
                }
                // Launched in viewModelScope, so the reset is cancelled along with the view model.
                viewModel.viewModelScope.launch {
                    TempPremiumHalfHourReset(viewModel)()
                }
                logger.logAdClicked("rewarded", "premium_trial")
                // Set only after the state is updated and saved, so observers of resultState see
                // the grant already in place.
                resultState.value = true
            }

            1 -> {
                val endTime = System.currentTimeMillis() + 60 * 60 * 1000
                viewModel.tempAdFreeActive.value = true
                viewModel.tempAdFreeEndTime.value = endTime
                // persist
                run {
                    val prefs = viewModel.getPrefs()
                    prefs.edit {
                        putBoolean("temp_ad_free_active", true)
                            .putLong("temp_ad_free_end_time", endTime)
                    }
                }
                viewModel.viewModelScope.launch {
                    TempAdFreeHourlyReset(viewModel)()
                }
                logger.logAdClicked("rewarded", "ad_free_hour")
                resultState.value = true
            }

            else -> {
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, which still fits in an Int before it is
                // added to the Long time.
                val endTime = System.currentTimeMillis() + 24 * 60 * 60 * 1000
                viewModel.extendedTimerActive.value = true
                viewModel.extendedTimerEndTime.value = endTime
                // persist
                run {
                    val prefs = viewModel.getPrefs()
                    prefs.edit {
                        putBoolean("extended_timer_active", true)
                            .putLong("extended_timer_end_time", endTime)
                    }
                }
                viewModel.viewModelScope.launch {
                    ExtendedTimerDailyReset(viewModel)()
                }
                logger.logAdClicked("rewarded", "extended_timers")
                resultState.value = true
            }
        }
    }
}
