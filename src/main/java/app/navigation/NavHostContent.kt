/*
 * Registers the app's four routes on a navigation graph builder, in the order Home, Timer, Presets
 * and Settings, each with a content object built from the shared view models, managers and nav
 * controller. appNavGraph builds a NavHostContent with index 1 and applies it to its own builder.
 * NavHostContent hands its branch's index down to every content object, which selects their trace
 * keys and, for the timer, which handler and back action indexes are built.
 */
package app.navigation

import ads.AdManager
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.analytics.AnalyticsManager
import app.billing2.PurchaseManager
import app.session.ScenesViewModel
import app.session.SettingsViewModel
import app.session.TimerViewModel

/** The graph AppNavigation's NavHost builds: the four routes as NavHostContent registers them. */
fun NavGraphBuilder.appNavGraph(
    navController: NavHostController,
    viewModel: SettingsViewModel,
    timerViewModel: TimerViewModel,
    scenesViewModel: ScenesViewModel,
    analyticsManager: AnalyticsManager,
    purchaseManager: PurchaseManager,
    adManager: AdManager,
    onShowTutorial: () -> Unit,
    homeContent: ComposableLambda
) {
    // Index 1 takes the else branch. onShowTutorial is widened to () -> Any for the constructor
    // and cast back to () -> Unit when the Settings route is built.
    NavHostContent(1, adManager, analyticsManager, purchaseManager, viewModel, scenesViewModel, timerViewModel, navController, homeContent, onShowTutorial).invoke(this)
}

class NavHostContent(
    val caseIndex: Int,
    val adManager: AdManager,
    val analytics: AnalyticsManager,
    val purchaseManager: PurchaseManager,
    val settingsViewModel: SettingsViewModel,
    val scenesViewModel: ScenesViewModel,
    val timerViewModel: TimerViewModel,
    val navController: NavHostController,
    val homeContent: ComposableLambda,
    val onShowTutorial: () -> Any
) : (Any) -> Any {

    /**
     * receiver must be a NavGraphBuilder; anything else fails at the cast. The result is always
     * Unit.
     */
    override fun invoke(receiver: Any): Any {
        when (caseIndex) {
            0 -> {
                val builder = receiver as NavGraphBuilder
                // Each route gets the composable content of its own route object.
                builder.composable(HomeTab.INSTANCE.route, content = ComposableContentLambda(homeContent, 0).content)
                builder.composable(TimerTab.INSTANCE.route, content = NavHostComposable(timerViewModel, settingsViewModel, adManager, analytics, navController, 0).content)
                builder.composable(PresetsTab.INSTANCE.route, content = PresetsRouteContent(scenesViewModel, settingsViewModel, purchaseManager, adManager, analytics, navController, 0).content)
                // Only the Settings route receives onShowTutorial.
                builder.composable(SettingsTab.INSTANCE.route, content = SettingsRouteContent(settingsViewModel, adManager, analytics, purchaseManager, navController, onShowTutorial as () -> Unit, 0).content)
            }
            else -> {
                // Every index other than 0 lands here and passes 1 to all content objects, with
                // the same routes and order as case 0.
                val builder = receiver as NavGraphBuilder
                builder.composable(HomeTab.INSTANCE.route, content = ComposableContentLambda(homeContent, 1).content)
                builder.composable(TimerTab.INSTANCE.route, content = NavHostComposable(timerViewModel, settingsViewModel, adManager, analytics, navController, 1).content)
                builder.composable(PresetsTab.INSTANCE.route, content = PresetsRouteContent(scenesViewModel, settingsViewModel, purchaseManager, adManager, analytics, navController, 1).content)
                builder.composable(SettingsTab.INSTANCE.route, content = SettingsRouteContent(settingsViewModel, adManager, analytics, purchaseManager, navController, onShowTutorial as () -> Unit, 1).content)
            }
        }
        return Unit
    }
}
