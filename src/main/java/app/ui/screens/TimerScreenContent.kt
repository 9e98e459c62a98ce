/*
 * Builds the timer screen by passing two layout variants to ToastUtils.AdaptiveLayout:
 * TimerContent in the first slot and TimerContentWide in the second. Both get the same presets,
 * unlock flag, ad manager, analytics manager and view model. They also share the caller's mutable
 * custom hours, custom minutes and success-dialog state. Because the caller owns those state
 * objects, values entered in one layout are still there if the other layout is shown. Each variant
 * wraps TimerContentLambda in a remembered composable lambda with its own key, passes a final
 * argument of 0 or 1, and invokes it at once.
 */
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
 * The nullable presets, extendedPresets and activity are passed on unchanged. Any null handling
 * therefore happens in TimerContentLambda, not here.
 */
@Composable
fun TimerScreenContent(
    paddingValues: PaddingValues,
    presets: List<Any>?,
    extendedPresets: List<Any>?,
    extendedUnlocked: Boolean,
    onSelectPreset: (Long) -> Unit,
    adManager: AdManager,
    activity: Activity?,
    settingsViewModel: SettingsViewModel,
    analyticsManager: AnalyticsManager,
    customHours: MutableIntState,
    customMinutes: MutableIntState,
    successDialogState: MutableState<Boolean>
) {
    // Two layout variants of the timer content receive the same state
    ToastUtils.AdaptiveLayout(
        {
            // Keep these arguments in step with the TimerContentWide call below. Adding or
            // changing a parameter in only one call would make the two layouts show different
            // state.
            TimerContent(
                presets = presets,
                extendedPresets = extendedPresets,
                extendedUnlocked = extendedUnlocked,
                onSelectPreset = onSelectPreset,
                adManager = adManager,
                activity = activity,
                settingsViewModel = settingsViewModel,
                analyticsManager = analyticsManager,
                paddingValues = paddingValues,
                customHours = customHours,
                customMinutes = customMinutes,
                successDialogState = successDialogState
            )
        },
        {
            // The second slot. It differs from the first only in the function it calls, which uses
            // a different lambda key and passes 1 instead of 0 as TimerContentLambda's last
            // argument.
            TimerContentWide(
                presets = presets,
                extendedPresets = extendedPresets,
                extendedUnlocked = extendedUnlocked,
                onSelectPreset = onSelectPreset,
                adManager = adManager,
                activity = activity,
                settingsViewModel = settingsViewModel,
                analyticsManager = analyticsManager,
                paddingValues = paddingValues,
                customHours = customHours,
                customMinutes = customMinutes,
                successDialogState = successDialogState
            )
        }
    )
}

/** TimerContentLambda's portrait variant, run as a composable lambda with its own restart group. */
@Composable
private fun TimerContent(
    presets: List<Any>?, extendedPresets: List<Any>?, extendedUnlocked: Boolean, onSelectPreset: (Long) -> Unit,
    adManager: AdManager, activity: Activity?, settingsViewModel: SettingsViewModel, analyticsManager: AnalyticsManager,
    paddingValues: PaddingValues, customHours: MutableIntState, customMinutes: MutableIntState, successDialogState: MutableState<Boolean>
) = (rememberComposableLambda(-1507989104, true, TimerContentLambda(
    presets, extendedPresets, extendedUnlocked, onSelectPreset, adManager, activity,
    settingsViewModel, analyticsManager, paddingValues, customHours, customMinutes, successDialogState, 0
)) as @Composable () -> Unit)()

/** TimerContentLambda's landscape variant, the same way. */
@Composable
private fun TimerContentWide(
    presets: List<Any>?, extendedPresets: List<Any>?, extendedUnlocked: Boolean, onSelectPreset: (Long) -> Unit,
    adManager: AdManager, activity: Activity?, settingsViewModel: SettingsViewModel, analyticsManager: AnalyticsManager,
    paddingValues: PaddingValues, customHours: MutableIntState, customMinutes: MutableIntState, successDialogState: MutableState<Boolean>
) = (rememberComposableLambda(-734947153, true, TimerContentLambda(
    presets, extendedPresets, extendedUnlocked, onSelectPreset, adManager, activity,
    settingsViewModel, analyticsManager, paddingValues, customHours, customMinutes, successDialogState, 1
)) as @Composable () -> Unit)()
