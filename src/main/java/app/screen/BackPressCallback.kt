/*
 * Handles the system back action for MainActivity. On the home route it asks for a second press
 * within two seconds before finishing the activity. On any other route it navigates back to home.
 * It reads navReady, navController and lastBackPressTime from MainActivity and writes
 * lastBackPressTime, and it touches navController only after navReady is true. Any exception along
 * the way finishes the activity, so a back press is never left unhandled.
 */
package app.screen

import android.util.Log
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import app.navigation.HomeTab.INSTANCE as HomeTab // the Java singleton; its route is an instance field
import com.smarttoolsdev.screenlightlamp.MainActivity

/**
 * OnBackPressedCallback for Back Press handling logic
 */
class BackPressCallback(private val activity: MainActivity) :
    OnBackPressedCallback(
        true
    ) {
    override fun handleOnBackPressed() {
        try {
            // Check if NavController is ready
            if (!activity.navReady) {
                Log.w("MainActivity", "NavController not ready, finishing activity")
                activity.finish()
                return
            }

            // Safely get current route
            val currentRoute = try {
                // A null current destination gives a null route here instead of throwing.
                activity.navController.currentDestination?.route
            } catch (e: Exception) {
                Log.e("MainActivity", "Error getting current route", e)
                activity.finish()
                return
            }

            when (currentRoute) {
                HomeTab.route -> {
                    // On Home screen: Double-back to exit
                    val currentTime = System.currentTimeMillis()
                    // Example: a press at 10,000 ms after one stored at 8,500 ms differs by 1,500
                    // and exits. At 12,500 ms it differs by 4,000, so the new time is stored and a
                    // toast is shown instead.
                    if (currentTime - activity.lastBackPressTime < 2000) { // 2 seconds for double-back detection
                        Log.d("MainActivity", "User confirming app exit")
                        activity.analyticsManager.logScreenView("app_exit")
                        activity.finish()
                        // Exit the app
                    } else {
                        activity.lastBackPressTime = currentTime
                        Toast.makeText(
                            activity,
                            "Press back again to exit",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                else -> {
                    // Navigate back to home
                    try {
                        Log.d("MainActivity", "Navigating back to home from: $currentRoute")
                        activity.navController.navigate(
                            HomeTab.route
                        ) {
                            // With inclusive set, popUpTo removes the existing home entry and
                            // everything above it, so home ends up as a single fresh entry instead
                            // of stacking copies.
                            popUpTo(HomeTab.route) { inclusive = true }
                        }
                    } catch (e: Exception) {
                        Log.e("MainActivity", "Error navigating to home", e)
                        activity.finish()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("MainActivity", "Error in handleOnBackPressed", e)
            activity.finish()
        }
    }
}
