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
    NavHostContent(1, adManager, analyticsManager, purchaseManager, viewModel, scenesViewModel, timerViewModel, navController, homeContent, onShowTutorial).invoke(this)
}

/**
 * Builds the nav graph. Both cases register the same four routes with the same shared instances.
 * caseIndex only selects which fixed composable keys and branch indexes the screens get.
 */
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

    override fun invoke(receiver: Any): Any {
        when (caseIndex) {
            0 -> {
                val builder = receiver as NavGraphBuilder
                // Each route gets the composable content of its own route object.
                builder.composable(HomeTab.INSTANCE.route, content = ComposableContentLambda(homeContent, 0).content)
                val settingsVm = settingsViewModel
                val ads = adManager
                val traf = analytics
                val nav = navController
                // The Timer, Presets and Settings screens all receive the same settings view
                // model, ad manager, analytics and nav controller instances.
                builder.composable(TimerTab.INSTANCE.route, content = NavHostComposable(timerViewModel, settingsVm, ads, traf, nav, 0).content)
                val purchase = purchaseManager
                val extNav = navController
                builder.composable(PresetsTab.INSTANCE.route, content = PresetsRouteContent(scenesViewModel, settingsVm, purchase, ads, traf, extNav, 0).content)
                // Only the Settings route receives onShowTutorial.
                builder.composable(SettingsTab.INSTANCE.route, content = SettingsRouteContent(settingsVm, ads, traf, purchase, extNav, onShowTutorial as () -> Unit, 0).content)
            }
            else -> {
                val builder2 = receiver as NavGraphBuilder
                builder2.composable(HomeTab.INSTANCE.route, content = ComposableContentLambda(homeContent, 1).content)
                val settingsVm2 = settingsViewModel
                val ads2 = adManager
                val traf2 = analytics
                val nav2 = navController
                builder2.composable(TimerTab.INSTANCE.route, content = NavHostComposable(timerViewModel, settingsVm2, ads2, traf2, nav2, 1).content)
                val purchase2 = purchaseManager
                val extNav2 = navController
                builder2.composable(PresetsTab.INSTANCE.route, content = PresetsRouteContent(scenesViewModel, settingsVm2, purchase2, ads2, traf2, extNav2, 1).content)
                builder2.composable(SettingsTab.INSTANCE.route, content = SettingsRouteContent(settingsVm2, ads2, traf2, purchase2, extNav2, onShowTutorial as () -> Unit, 1).content)
            }
        }
        // Returns Unit, because the graph is built entirely through calls on the builder.
        return Unit
    }
}
