package app.navigation

import ads.AdManager
import android.app.Activity
import app.session.TimerViewModel

suspend fun NavSetupCoroutine(
    viewModel: TimerViewModel,
    adManager: AdManager,
    activity: Activity
) {
    // Hands each event from viewModel.completedFlow to InterstitialTimerJob, which holds the ad manager and
    // activity.
    viewModel.completedFlow.collect { (InterstitialTimerJob(adManager, activity, null) as suspend (Boolean) -> Unit)(it) }
}
