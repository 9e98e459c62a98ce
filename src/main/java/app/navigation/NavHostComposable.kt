// Reaches the destination content that navigation-compose keeps internal (NavHost's own lambda).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ui.screens.TimerScreen
import ads.AdManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import app.analytics.AnalyticsManager
import app.session.SettingsViewModel
import app.session.TimerViewModel
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider

/**
 * Holds five untyped values whose meaning depends on caseIndex. For cases 0 and 1 they are the
 * timer view model, settings view model, ad manager, analytics and nav controller. For any other
 * index they are NavHost's transition state, the target entry, a saveable state holder, the
 * in-seeking flag and the visible-entries state. A wrong pairing fails at the casts in invoke.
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

    /**
     * Must run inside composition, since it reads and writes the composer's remembered slots;
     * content supplies the current composer and changed flags 0.
     */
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
                // Wrapping each remember in its own replace group gives its slot a fixed position,
                // so the handler and back callback lookups stay aligned across recompositions.
                composer.startReplaceGroup(-1746271574)
                val timerViewModel = first as TimerViewModel
                val changedVm = composer.changedInstance(timerViewModel)
                val analytics = fourth as AnalyticsManager
                // The non-short-circuit or makes every changedInstance call run and store its
                // instance, so the handler is rebuilt when any of the three differs from the last
                // composition.
                val changedAnalytics = changedVm or composer.changedInstance(analytics)
                val nav = fifth as NavHostController
                val changedNav = changedAnalytics or composer.changedInstance(nav)
                var effectHandler = composer.rememberedValue()
                // Composer.Empty means nothing is remembered yet, as on first composition.
                // Otherwise the stored TimerEffectHandler is reused, so TimerScreen sees the same
                // callback instance until an input changes.
                if (changedNav || effectHandler == Composer.Empty) {
                    effectHandler = TimerEffectHandler(timerViewModel, analytics, nav, 0)
                    composer.updateRememberedValue(effectHandler)
                }
                // TimerEffectHandler must implement (Long) -> Unit, or this cast fails.
                val callbackLambda = effectHandler as (Long) -> Unit
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                val changedOnBack = composer.changedInstance(nav)
                var backCallback = composer.rememberedValue()
                // The back callback depends only on nav, so a new controller instance yields a new
                // NavBackStackAction.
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
            // Same steps as case 0, but the handler is built with index 1 and the back action with
            // index 3; NavBackStackAction sends 0 and 3 down the same branch.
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
            else -> {
                // Renders NavHost's destination content for one entry. While not seeking and the
                // entry is not the transition's current state, it is kept only if an equal entry
                // is still in the visible list.
                val animatedContentScope = scopeArg as AnimatedContentScope
                // Nullable so the lookup below can clear it.
                var backStackEntry = entryArg as NavBackStackEntry?
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if (isTraceInProgress()) {
                    traceEventStart(820763100, changed, -1, "androidx.navigation.compose.NavHost.<anonymous> (NavHost.kt:688)")
                }
                // first must be NavHost's SeekableTransitionState; its current state is compared
                // by equality with the entry in second.
                val transitionState = first as SeekableTransitionState<*>
                val isCurrent = transitionState.currentState == (second as NavBackStackEntry)
                val inSeeking = fourth as MutableState<Boolean>
                // When seeking or when the entry is current, the lookup is skipped and the passed
                // entry is rendered as is.
                if (!inSeeking.value && !isCurrent) {
                    val transitionList = (fifth as State<*>).value as List<*>
                    // Starting the iterator at size puts it past the last element, so previous
                    // walks from the end toward the front.
                    val iterator = transitionList.listIterator(transitionList.size)
                    while (true) {
                        if (iterator.hasPrevious()) {
                            val candidate = iterator.previous()
                            // For example, with the list [A, B] and entry B, the backward walk
                            // meets B first and keeps the list's own instance; with entry C it
                            // reaches the front and the entry becomes null.
                            if (backStackEntry == candidate as NavBackStackEntry?) {
                                backStackEntry = candidate
                                break
                            }
                        } else {
                            backStackEntry = null
                            break
                        }
                    }
                }
                // Distinct group keys keep the empty and the rendering branch from reusing each
                // other's slots when the entry switches between null and present.
                if (backStackEntry == null) {
                    composer.startReplaceGroup(105930796)
                } else {
                    composer.startReplaceGroup(-1520603531)
                    val entry = backStackEntry
                    // The destination must be a ComposeNavigator.Destination; its content is
                    // called with the current animated scope and the resolved entry.
                    val content: @Composable () -> Unit = { ((entry.destination as ComposeNavigator.Destination).content)(animatedContentScope, entry) }
                    val stateHolder = third as SaveableStateHolder
                    // Provides the entry as the content's lifecycle, view model store and saved
                    // state owner, with saveable state kept in the holder from third.
                    entry.LocalOwnersProvider(stateHolder, content)
                }
                composer.endReplaceGroup()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
