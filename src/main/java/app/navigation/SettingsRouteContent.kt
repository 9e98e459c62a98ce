/*
 * Adapts SettingsScreen to a NavHost composable destination: content forwards NavHost's scope and
 * entry, with currentComposer, to invoke. invoke casts the untyped arguments and caches a
 * NavBackStackAction keyed on navController in one slot inside a replace group. It then passes
 * that action to SettingsScreen with the constructor's view model, managers and tutorial callback.
 * caseIndex is a val, so each instance keeps one branch and one action for its whole life.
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
import app.ui.screens.SettingsScreen
import app.session.SettingsViewModel

/**
 * Destination content that shows [SettingsScreen]; [caseIndex] picks the route and its navigation action.
 */
class SettingsRouteContent(
    val settingsViewModel: SettingsViewModel,
    val adManager: AdManager,
    val analytics: AnalyticsManager,
    val purchaseManager: PurchaseManager,
    val navController: NavHostController,
    val onShowTutorial: () -> Unit,
    val caseIndex: Int
) {
    /**
     * The route's content as NavHost's composable destinations take it. It runs [invoke] with
     * NavHost's scope and entry and the current composer.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { invoke(this, it, currentComposer, 0) }

    /**
     * Arguments are cast in fixed order: scope, back-stack entry, composer, changed bits. Any
     * other type fails with ClassCastException.
     */
    @Composable
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Index 0 wires action 2 and every other index wires action 5. The SettingsScreen
        // arguments are otherwise identical.
        when (this.caseIndex) {
            0 -> {
                val animatedContentScope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // content passes 0, and there is no skip check here, so SettingsScreen is called
                // on every pass. The bits serve only the trace.
                val changed = (p4 as Number).toInt()
                if (isTraceInProgress()) traceEventStart(
                    -906710383, changed, -1,
                    "com.smarttoolsdev.screenlightlamp.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:157)",
                )
                // Remembered navigation callback, rebuilt when the controller changes
                composer.startReplaceGroup(5004770)
                // Only navController decides whether the cached callback is replaced. onShowTutorial is
                // passed straight through and never remembered here.
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    // Stored right away, so later passes with the same navController reuse this
                    // action instead of building another.
                    remembered = NavBackStackAction(navController, 2)
                    composer.updateRememberedValue(remembered)
                }
                // The slot in this group only ever holds a NavBackStackAction, which makes the
                // unchecked cast hold.
                @Suppress("UNCHECKED_CAST")
                val onNavigate = remembered as () -> Unit
                composer.endReplaceGroup()
                // onNavigate comes from the remembered slot, while onShowTutorial is the constructor value
                // passed unchanged.
                SettingsScreen(settingsViewModel, adManager, analytics, purchaseManager, onNavigate, onShowTutorial)
                // Ends the trace only if it was started under the same check.
                if (isTraceInProgress()) traceEventEnd()
                // invoke returns Any, so the branch ends with Unit, which content ignores.
                return Unit
            }
            else -> {
                // Taken by every caseIndex except 0, negative ones included.
                val animatedContentScope = p1 as AnimatedContentScope
                val backStackEntry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // A distinct trace key marks this route's compositions apart from case 0's.
                if (isTraceInProgress()) traceEventStart(
                    1233521569, changed, -1,
                    "com.smarttoolsdev.screenlightlamp.navigation.AppNavigation.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AppNavigation.kt:253)",
                )
                composer.startReplaceGroup(5004770)
                val changedInstance = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                if (changedInstance || remembered === Composer.Empty) {
                    // For example, caseIndex 3 lands here, so the screen's onNavigate is
                    // NavBackStackAction(navController, 5).
                    remembered = NavBackStackAction(navController, 5)
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onNavigate = remembered as () -> Unit
                composer.endReplaceGroup()
                SettingsScreen(settingsViewModel, adManager, analytics, purchaseManager, onNavigate, onShowTutorial)
                if (isTraceInProgress()) traceEventEnd()
                return Unit
            }
        }
    }
}
