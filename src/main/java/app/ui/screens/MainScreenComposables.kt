/*
 * Top-level composable that picks the tutorial or the tab navigation from a flag collected from
 * the settings view model, handing the activity's view models and managers to whichever it shows.
 */
@file:JvmName("MainScreenComposables")

package app.ui.screens

import ads.AdManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.analytics.AnalyticsManager
import app.navigation.AppNavigation
import app.session.SettingsViewModel
import com.smarttoolsdev.screenlightlamp.MainActivity

/**
 * The activity's content: the tutorial while it is to be shown, otherwise the tabs. The tabs'
 * NavController goes back to the activity through onNavReady; onShowTutorial is Settings' tutorial row.
 */
@Composable
fun MainScreen(
    activity: MainActivity,
    settingsViewModel: SettingsViewModel,
    analyticsManager: AnalyticsManager,
    adManager: AdManager,
    onNavReady: (NavHostController) -> Unit,
    onShowTutorial: () -> Unit
) {
    val tutorialVisible by settingsViewModel.tutorialVisible.collectAsState()
    // Recomposition follows each new value of the collected flag, switching between the two
    // branches.
    if (tutorialVisible) {
        TutorialScreen(settingsViewModel, onDone = {})
    } else {
        // Remembered inside this branch, so showing the tutorial drops the controller, and
        // returning to the tabs creates a new one.
        val navController = rememberNavController()
        // Keyed on the controller, so onNavReady runs once per controller, including each new one
        // after the tutorial.
        LaunchedEffect(navController) { onNavReady(navController) }
        AppNavigation(
            navController,
            settingsViewModel,
            activity.timerViewModel,
            activity.scenesViewModel,
            analyticsManager,
            activity.purchaseManager,
            adManager,
            onShowTutorial,
            // The Home route's content, as the ComposableLambda the graph holds
            rememberComposableLambda(-1635748374, true, @Composable { HomeScreen(settingsViewModel, activity.timerViewModel) })
        )
    }
}
