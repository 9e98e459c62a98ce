package app.navigation

import ads.AdManager
import android.app.Activity
import app.session.TimerViewModel
import flowutil.FlowCollectors

suspend fun NavSetupCoroutine(
    viewModel: TimerViewModel,
    adManager: AdManager,
    activity: Activity
) {
    // Hands each event from viewModel.completedFlow to BrightnessError, which holds the ad manager and
    // activity.
    FlowCollectors.collectEach(viewModel.completedFlow, BrightnessError(adManager, activity, null))
}
