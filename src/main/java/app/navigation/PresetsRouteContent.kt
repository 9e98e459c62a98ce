/*
 * Adapts PresetsScreen to a NavHost composable destination: content forwards NavHost's scope and
 * entry, with currentComposer, to invoke. invoke casts the untyped arguments and caches a
 * NavBackStackAction for navController in one composer slot inside a replace group. It then passes
 * that action, with the constructor's view models and managers, to PresetsScreen. caseIndex is a
 * val, so an instance always takes the same branch and the same action.
 */
package app.navigation

import ads.AdManager
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsManager
import app.billing2.PurchaseManager
import app.ui.screens.PresetsScreen
import app.session.ScenesViewModel
import app.session.SettingsViewModel

/**
 * Destination content that shows [PresetsScreen]; [caseIndex] picks the route and its navigation action.
 */
class PresetsRouteContent(
    val scenesViewModel: ScenesViewModel,
    val settingsViewModel: SettingsViewModel,
    val purchaseManager: PurchaseManager,
    val adManager: AdManager,
    val analytics: AnalyticsManager,
    val navController: NavHostController,
    val caseIndex: Int
) {
    /**
     * The route's content as NavHost's composable destinations take it. It runs [invoke] with
     * NavHost's scope and entry and the current composer.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { invoke(this, it, currentComposer, 0) }

    /**
     * Arguments arrive untyped: p1 is the animated scope, p2 the back-stack entry, p3 the composer
     * and p4 the changed bits. A wrong type throws ClassCastException.
     */
    @Composable
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Both branches show the same screen. Case 0 builds its callback with action 1, and any
        // other index uses action 4.
        when (this.caseIndex) {
            0 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // content always passes 0 here, and invoke has no skip check, so the body runs in
                // full on every call. changed only reaches the trace.
                val changed = (p4 as Number).toInt()
                if (isTraceInProgress()) traceEventStart(
                    2096786290, changed, -1,
                    "com.smarttoolsdev.screenlightlamp.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:145)",
                )
                // Remembered navigation callback, rebuilt when the controller changes
                composer.startReplaceGroup(5004770)
                // The callback is cached in the composer slot. It is rebuilt only when
                // navController is a different instance, so recompositions hand PresetsScreen the
                // same lambda.
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                // Composer.Empty marks the first composition, when no callback has been stored
                // yet.
                if (changedInstance || remembered === Composer.Empty) {
                    // Stored at once, so the next pass with the same controller finds it and does
                    // not build another.
                    remembered = NavBackStackAction(navController, 1)
                    composer.updateRememberedValue(remembered)
                }
                // The cast holds because this group's slot only ever receives a
                // NavBackStackAction.
                @Suppress("UNCHECKED_CAST")
                val onNavigate = remembered as () -> Unit
                // The group must close before the screen emits its own groups, or the slot table
                // nesting goes out of step.
                composer.endReplaceGroup()
                // Every other argument comes from the constructor, so recompositions pass the same
                // instances until a new PresetsRouteContent is built.
                PresetsScreen(scenesViewModel, settingsViewModel, purchaseManager, adManager, analytics, onNavigate)
                // This uses the same guard as traceEventStart, so start and end calls stay paired.
                if (isTraceInProgress()) traceEventEnd()
                // Gives invoke's Any result a value. content discards it.
                return Unit
            }
            else -> {
                // The same steps as case 0, with a different trace key and navigation action.
                val animatedContentScope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // A separate trace key lets a trace tell this route's composition apart from case
                // 0's.
                if (isTraceInProgress()) traceEventStart(
                    1007272864, changed, -1,
                    "com.smarttoolsdev.screenlightlamp.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:241)",
                )
                // Shares case 0's group key. caseIndex never changes, so one instance never mixes
                // the two branches' slots.
                composer.startReplaceGroup(5004770)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    // For example, caseIndex 1 or -1 reaches this branch, so PresetsScreen gets
                    // NavBackStackAction(navController, 4).
                    remembered = NavBackStackAction(navController, 4)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onNavigate = remembered as () -> Unit
                composer.endReplaceGroup()
                PresetsScreen(scenesViewModel, settingsViewModel, purchaseManager, adManager, analytics, onNavigate)
                if (isTraceInProgress()) traceEventEnd()
                return Unit
            }
        }
    }
}
