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
    // Two layout variants of the timer content receive the same state
    ToastUtils.AdaptiveLayout(
        {
            // Both layouts get the same MutableIntState and MutableState holders, so a value
            // written from one is what the other reads.
            TimerContent(
                timerOptions = timerOptions,
                sleepTimerOptions = sleepTimerOptions,
                showTimerOptions = showTimerOptions,
                onTimerOptionClick = onTimerOptionClick,
                adManager = adManager,
                context = context,
                viewModel = viewModel,
                analyticsManager = analyticsManager,
                paddingValues = paddingValues,
                selectedTab = selectedTab,
                loadingTimerDuration = loadingTimerDuration,
                showInterstitialAd = showInterstitialAd
            )
        },
        {
            // Must keep the same argument list as TimerContent above.
            TimerContentWide(
                timerOptions = timerOptions,
                sleepTimerOptions = sleepTimerOptions,
                showTimerOptions = showTimerOptions,
                onTimerOptionClick = onTimerOptionClick,
                adManager = adManager,
                context = context,
                viewModel = viewModel,
                analyticsManager = analyticsManager,
                paddingValues = paddingValues,
                selectedTab = selectedTab,
                loadingTimerDuration = loadingTimerDuration,
                showInterstitialAd = showInterstitialAd
            )
        }
    )
}

/** TimerContentLambda's portrait variant, run as a composable lambda with its own restart group. */
@Composable
private fun TimerContent(
    timerOptions: List<Any>?, sleepTimerOptions: List<Any>?, showTimerOptions: Boolean, onTimerOptionClick: (Long) -> Unit,
    adManager: AdManager, context: Activity?, viewModel: SettingsViewModel, analyticsManager: AnalyticsManager,
    paddingValues: PaddingValues, selectedTab: MutableIntState, loadingTimerDuration: MutableIntState, showInterstitialAd: MutableState<Boolean>
) = (rememberComposableLambda(-1507989104, true, TimerContentLambda(
    timerOptions, sleepTimerOptions, showTimerOptions, onTimerOptionClick, adManager, context,
    viewModel, analyticsManager, paddingValues, selectedTab, loadingTimerDuration, showInterstitialAd, 0
)) as @Composable () -> Unit)()

/** TimerContentLambda's landscape variant, the same way. */
@Composable
private fun TimerContentWide(
    timerOptions: List<Any>?, sleepTimerOptions: List<Any>?, showTimerOptions: Boolean, onTimerOptionClick: (Long) -> Unit,
    adManager: AdManager, context: Activity?, viewModel: SettingsViewModel, analyticsManager: AnalyticsManager,
    paddingValues: PaddingValues, selectedTab: MutableIntState, loadingTimerDuration: MutableIntState, showInterstitialAd: MutableState<Boolean>
) = (rememberComposableLambda(-734947153, true, TimerContentLambda(
    timerOptions, sleepTimerOptions, showTimerOptions, onTimerOptionClick, adManager, context,
    viewModel, analyticsManager, paddingValues, selectedTab, loadingTimerDuration, showInterstitialAd, 1
)) as @Composable () -> Unit)()
