package app.navigation

import android.app.Activity
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import ads.AdManager
import app.analytics.AnalyticsManager
import app.billing2.PurchaseManager
import app.navigation.HomeTab.INSTANCE as HomeTab // the Java singleton; its route is an instance field
import app.session.ScenesViewModel
import app.session.SettingsViewModel
import app.session.TimerViewModel
import navigation.compose.NavComposeCallback
import ui.components.BottomNavigationBar
import ui.components.PersistentBannerAd
import ui.components.SideNav
import ui.components.TimerOverlay

/** This composable manages the navigation of the app. */
@Composable
fun AppNavigation(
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
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route
    val timerState by timerViewModel.timerState.collectAsState()
    val premiumPurchased by viewModel.premiumPurchased.collectAsState()
    val temporaryAdsFree by viewModel.temporaryAdsFree.collectAsState()

    // Switching branches on rotation composes a different NavHost with the same navController.
    // Both branches must keep an identical graph and start destination.
    val isLandscape =
        LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val context = LocalContext.current
    // This is null when the context is not an Activity. Ad calls are then skipped while navigation
    // and logging still happen.
    val activity = context as? Activity

    // Show an interstitial whenever a timer finishes
    // (InterstitialTimerJob counts finished timers and shows one at its threshold)
    LaunchedEffect(Unit) {
        timerViewModel.completedFlow.collect {
            activity?.let { (InterstitialTimerJob(adManager, it, null) as suspend (Boolean) -> Unit)(true) }
        }
    }

    // Track screen changes and prepare the next interstitial
    LaunchedEffect(currentRoute) {
        if (currentRoute != null) {
            analyticsManager.logScreenView(currentRoute)
            activity?.let { adManager.loadInterstitial() }
        }
    }

    // Back navigation is intercepted on every screen except home
    val awayFromHome = currentRoute != null && currentRoute != HomeTab.route

    // Enabled only off home, so back from any other screen jumps straight to home instead of the
    // previous entry. On home, back falls through to the default handling.
    BackHandler(enabled = awayFromHome) {
        activity?.let { adManager.onSceneSwitch(it) }
        navigateToStart(navController)
    }

    // The two layouts differ only in where the navigation bar sits: a side rail in landscape, a
    // bottom bar in portrait. Both use launchSingleTop, so re-selecting the current tab does not
    // stack a duplicate.
    // A tab click counts as a scene switch for the ads, and its navigation pops back to the start
    // destination keeping each tab's state (NavComposeCallback's case 2).
    if (isLandscape) {
        // LANDSCAPE LAYOUT
        Row(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            // Side navigation bar for landscape mode
            SideNav(
                currentRoute = currentRoute,
                onNavigate = { route ->
                    analyticsManager.logScreenView(route)
                    activity?.let { adManager.onSceneSwitch(it) }
                    navController.navigate(route, NavComposeCallback(navController, 2) as NavOptionsBuilder.() -> Unit)
                }
            )

            // weight(1f) gives this column all the width left over after SideNav.
            Column(modifier = Modifier.weight(1f)) {

                PersistentBannerAd(
                    isLoadAllowed = temporaryAdsFree,
                    isPurchased = premiumPurchased,
                    analyticsManager = analyticsManager
                )

                // weight(1f) gives the NavHost the height left below the banner.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.TopStart
                ) {
                    NavHost(
                        navController = navController,
                        startDestination = HomeTab.route
                    ) {
                        appNavGraph(
                            navController = navController,
                            viewModel = viewModel,
                            timerViewModel = timerViewModel,
                            scenesViewModel = scenesViewModel,
                            analyticsManager = analyticsManager,
                            purchaseManager = purchaseManager,
                            adManager = adManager,
                            onShowTutorial = onShowTutorial,
                            homeContent = homeContent
                        )
                    }

                    // When the timer overlay is active, render it on top of all content
                    if (timerState.isActive) {
                        TimerOverlay(
                            state = timerState,
                            onCancel = {
                                TimerCancelAction(timerViewModel, analyticsManager, timerState, 0).invoke()
                            }
                        )
                    }
                }
            }
        }
    } else {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
        ) {
            // The banner sits outside the Scaffold, so it stays above every screen and the bottom
            // bar.
            PersistentBannerAd(
                isLoadAllowed = temporaryAdsFree,
                isPurchased = premiumPurchased,
                analyticsManager = analyticsManager
            )

            Scaffold(
                bottomBar = {
                    BottomNavigationBar(
                        currentRoute = currentRoute,
                        onNavigate = { route ->
                            analyticsManager.logScreenView(route)
                            activity?.let { adManager.onSceneSwitch(it) }
                            navController.navigate(route, NavComposeCallback(navController, 2) as NavOptionsBuilder.() -> Unit)
                        }
                    )
                },
            ) { innerPadding ->
                Box(modifier = Modifier.padding(innerPadding)) {
                    NavHost(
                        navController = navController,
                        startDestination = HomeTab.route
                    ) {
                        appNavGraph(
                            navController = navController,
                            viewModel = viewModel,
                            timerViewModel = timerViewModel,
                            scenesViewModel = scenesViewModel,
                            analyticsManager = analyticsManager,
                            purchaseManager = purchaseManager,
                            adManager = adManager,
                            onShowTutorial = onShowTutorial,
                            homeContent = homeContent
                        )
                    }

                    // When the timer overlay is active, render it on top of all content
                    if (timerState.isActive) {
                        TimerOverlay(
                            state = timerState,
                            onCancel = {
                                TimerCancelAction(timerViewModel, analyticsManager, timerState, 1).invoke()
                            }
                        )
                    }
                }
            }
        }
    }
}

// Navigate to the app's main screen and clear the backstack.
fun navigateToStart(navController: NavHostController) {
    navController.navigate(HomeTab.route) {
        // Popping with popUpTo while navigating home is what clears the back stack, so back from
        // home does not return to the screen that was left.
        popUpTo(0)
    }
}
