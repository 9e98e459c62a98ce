package app.navigation

import navimpl.NavControllerImpl
import ads.AdManager
import android.app.Activity
import android.os.Bundle
import app.analytics.AnalyticsManager
import common.TimerScreenLambdas
import navigation.compose.NavComposeCallback
import navhost.NavBackStackEntry
import navhost.NavBackStackEntry2
import navhost.NavHostController
import kotlin.jvm.internal.Ref

/**
 * Several call sites share this callback. caseIndex picks the branch and decides what the four
 * untyped fields must hold, so a wrong pairing fails at the casts.
 */
class NavActionCallback(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val caseIndex: Int
) : (Any) -> Any {

    override fun invoke(argument: Any): Any {
        when (caseIndex) {
            0 -> {
                // Cases 0 and 1 navigate to the item's route first. Then they tell ads about the
                // scene switch and log the screen view under that same route.
                val item = argument as NavItem
                val route = item.route
                val nav = first as NavHostController
                nav.navigate(
                    route,
                    NavComposeCallback(nav, 2)
                )
                (second as AdManager).onSceneSwitch(third as Activity)
                AnalyticsManager.logScreenView(
                    fourth as AnalyticsManager,
                    route
                )
            }
            1 -> {
                val item = argument as NavItem
                val route = item.route
                val nav = first as NavHostController
                nav.navigate(
                    route,
                    NavComposeCallback(nav, 2)
                )
                (second as AdManager).onSceneSwitch(third as Activity)
                AnalyticsManager.logScreenView(
                    fourth as AnalyticsManager,
                    route
                )
            }
            else -> {
                // The shared flag is set before navigating, so code holding the same BooleanRef
                // sees that this path ran.
                val backStackEntry = argument as NavBackStackEntry
                (first as Ref.BooleanRef).element = true
                val extras = TimerScreenLambdas
                (second as NavControllerImpl).navigateInternal(
                    third as NavBackStackEntry2,
                    fourth as Bundle,
                    backStackEntry,
                    extras
                )
            }
        }
        // Always returns Unit, and the Any result carries nothing.
        return Unit
    }
}
