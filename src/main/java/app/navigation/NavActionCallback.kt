package app.navigation

import ads.AdManager
import android.app.Activity
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.analytics.AnalyticsManager
import navigation.compose.NavComposeCallback

/**
 * Several call sites share this callback. caseIndex picks the branch and decides what the four
 * untyped fields must hold, so a wrong pairing fails at the casts.
 * Cases 0 and 1 are the tab click of the side rail and of the bottom bar as the bar slot
 * (BottomBarContent) hands it to BottomNav; AppNavigation's own tab lambdas take the same steps.
 */
class NavActionCallback(
    val navController: Any,
    val adManager: Any,
    val activity: Any,
    val analytics: Any,
    val caseIndex: Int
) : (Any) -> Any {

    override fun invoke(argument: Any): Any {
        when (caseIndex) {
            0 -> {
                // Cases 0 and 1 navigate to the item's route first. Then they tell ads about the
                // scene switch and log the screen view under that same route.
                val item = argument as NavItem
                val route = item.route
                val nav = navController as NavHostController
                nav.navigate(
                    route,
                    NavComposeCallback(nav, 2)
                        as NavOptionsBuilder.() -> Unit
                )
                (adManager as AdManager).onSceneSwitch(activity as Activity)
                AnalyticsManager.logScreenView(
                    analytics as AnalyticsManager,
                    route
                )
            }
            1 -> {
                val item = argument as NavItem
                val route = item.route
                val nav = navController as NavHostController
                nav.navigate(
                    route,
                    NavComposeCallback(nav, 2)
                        as NavOptionsBuilder.() -> Unit
                )
                (adManager as AdManager).onSceneSwitch(activity as Activity)
                AnalyticsManager.logScreenView(
                    analytics as AnalyticsManager,
                    route
                )
            }
        }
        // Always returns Unit, and the Any result carries nothing.
        return Unit
    }
}
