package app.navigation

import androidx.navigation.NavHostController

class NavBackStackAction(
    val navController: NavHostController,
    val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            // All of these indexes go back to Home alike, and only the call site picking the index
            // differs.
            0, 4, 1, 5, 2, 3 -> {
                navigateToStart(navController)
            }
        }
        return Unit
    }
}
