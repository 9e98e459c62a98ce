package app.navigation

import ads.AdManager
import android.app.Activity
import app.session.TimerViewModel

suspend fun NavSetupCoroutine(
    viewModel: TimerViewModel,
    adManager: AdManager,
    activity: Activity
) {
    // Hands each timer completion to InterstitialTimerJob, which holds the ad manager and activity.
    val onCompleted = InterstitialTimerJob(adManager, activity, null) as suspend (Boolean) -> Unit
    viewModel.completedFlow.collect { onCompleted(it) }
}
