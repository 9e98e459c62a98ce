package app.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import android.app.Activity
import ads.AdManager
import app.analytics.AnalyticsManager
import app.session.SettingsViewModel
import app.util.ToastUtils

/**
 * Every argument goes unchanged to both layouts, so a new parameter must be added to both calls.
 */
@Composable
fun TimerScreenContent(
    paddingValues: PaddingValues,
    timerOptions: List<Any>?,
    sleepTimerOptions: List<Any>?,
    showTimerOptions: Boolean,
    onTimerOptionClick: (Long) -> Unit,
    adManager: AdManager,
    context: Activity?,
    viewModel: SettingsViewModel,
    analyticsManager: AnalyticsManager,
    selectedTab: MutableIntState,
    loadingTimerDuration: MutableIntState,
    showInterstitialAd: MutableState<Boolean>
) {
    // Two layout variants of the timer content (TimerContentLambda 0 portrait, 1 landscape)
    // receive the same state; each runs as a composable lambda with its own restart group
    ToastUtils.AdaptiveLayout(
        // Both layouts get the same MutableIntState and MutableState holders, so a value
        // written from one is what the other reads.
        rememberComposableLambda(-1507989104, true, TimerContentLambda(
            timerOptions, sleepTimerOptions, showTimerOptions, onTimerOptionClick, adManager, context,
            viewModel, analyticsManager, paddingValues, selectedTab, loadingTimerDuration, showInterstitialAd, 0
        )) as @Composable () -> Unit,
        // Must keep the same argument list as the portrait variant above.
        rememberComposableLambda(-734947153, true, TimerContentLambda(
            timerOptions, sleepTimerOptions, showTimerOptions, onTimerOptionClick, adManager, context,
            viewModel, analyticsManager, paddingValues, selectedTab, loadingTimerDuration, showInterstitialAd, 1
        )) as @Composable () -> Unit
    )
}
