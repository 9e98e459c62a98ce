package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.TimerScreen
import ads.AdManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.analytics.AnalyticsManager
import app.session.SettingsViewModel
import app.session.TimerViewModel

/**
 * Timer route content. caseIndex picks the branch and decides what the five untyped fields must
 * hold. Cases 0 and 1 both draw the Timer screen.
 */
class NavHostComposable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val caseIndex: Int
) {
    /**
     * The route's content as NavHost's composable destinations take it. It runs [invoke] with
     * NavHost's scope and entry and the current composer.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { invoke(this, it, currentComposer, 0) }

    @Composable
    fun invoke(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (caseIndex) {
            0 -> {
                val animatedContentScope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(805315667, changed, -1, "com.example.screenlightlamp.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:129)")
                }
                // The effect handler is remembered inside its own group and rebuilt only when the
                // view model, analytics or nav controller instance changes. This keeps the
                // callback stable across recompositions.
                composer.startReplaceGroup(-1746271574)
                val timerViewModel = first as TimerViewModel
                val changedVm = composer.changedInstance(timerViewModel)
                val analytics = fourth as AnalyticsManager
                val changedAnalytics = changedVm or composer.changedInstance(analytics)
                val nav = fifth as NavHostController
                val changedNav = changedAnalytics or composer.changedInstance(nav)
                var effectHandler = composer.rememberedValue()
                // Composer.Empty means nothing was remembered in this slot yet, as on first
                // composition.
                if (changedNav || effectHandler == Composer.Empty) {
                    effectHandler = TimerEffectHandler(timerViewModel, analytics, nav, 0)
                    composer.updateRememberedValue(effectHandler)
                }
                val callbackLambda = effectHandler as (Long) -> Unit
                composer.endReplaceGroup()
                // A separate group keeps the back action's remembered slot apart from the effect
                // handler's. Start and end calls must stay paired.
                composer.startReplaceGroup(5004770)
                val changedOnBack = composer.changedInstance(nav)
                var backCallback = composer.rememberedValue()
                // The back action is keyed only on the nav controller, so it is rebuilt just when
                // that instance changes.
                if (changedOnBack || backCallback == Composer.Empty) {
                    backCallback = NavBackStackAction(nav, 0)
                    composer.updateRememberedValue(backCallback)
                }
                val backLambda = backCallback as () -> Unit
                composer.endReplaceGroup()
                val settingsViewModel = second as SettingsViewModel
                TimerScreen(timerViewModel, settingsViewModel, third as AdManager, analytics, callbackLambda, backLambda)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> {
                val animatedContentScope = scopeArg as AnimatedContentScope
                val backStackEntry = entryArg as NavBackStackEntry
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(781024159, changed, -1, "com.example.screenlightlamp.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:225)")
                }
                composer.startReplaceGroup(-1746271574)
                val timerViewModel = first as TimerViewModel
                val changedVm = composer.changedInstance(timerViewModel)
                val analytics = fourth as AnalyticsManager
                val changedAnalytics = changedVm or composer.changedInstance(analytics)
                val nav = fifth as NavHostController
                val changedNav = changedAnalytics or composer.changedInstance(nav)
                var effectHandler = composer.rememberedValue()
                if (changedNav || effectHandler == Composer.Empty) {
                    effectHandler = TimerEffectHandler(timerViewModel, analytics, nav, 1)
                    composer.updateRememberedValue(effectHandler)
                }
                val callbackLambda = effectHandler as (Long) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val changedOnBack = composer.changedInstance(nav)
                var backCallback = composer.rememberedValue()
                if (changedOnBack || backCallback == Composer.Empty) {
                    // Index 3 falls in the same pop-back branch as index 0 used by case 0.
                    backCallback = NavBackStackAction(nav, 3)
                    composer.updateRememberedValue(backCallback)
                }
                val backLambda = backCallback as () -> Unit
                composer.endReplaceGroup()
                val settingsViewModel = second as SettingsViewModel
                TimerScreen(timerViewModel, settingsViewModel, third as AdManager, analytics, callbackLambda, backLambda)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
