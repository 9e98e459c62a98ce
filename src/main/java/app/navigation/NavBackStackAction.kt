package app.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController

class NavBackStackAction(
    val navController: NavHostController,
    val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            // All of these indexes pop back alike, and only the call site picking the index
            // differs.
            // Each goes back to Home with the stack cleared.
            0, 4, 1, 5, 2, 3 -> {
                navigateToStart(navController)
            }
            6 -> {
                // The controller keeps its back callback private: enableOnBackPressed sets it.
                var enabled = false
                // The callback is enabled only when more than one non-graph entry is on the back stack.
                val snapshot: List<NavBackStackEntry>? = navController.currentBackStack.value
                var entryCount = 0
                if (snapshot == null || !snapshot.isEmpty()) {
                    val iterator = snapshot?.iterator()
                    while (iterator!!.hasNext()) {
                        val entry = iterator.next() as NavBackStackEntry
                        // Graph entries are containers rather than screens, so they are not
                        // counted.
                        if (entry.destination !is NavGraph) {
                            entryCount++
                            if (entryCount < 0) {
                                // Guards against the Int counter wrapping past its maximum.
                                throw ArithmeticException("Count overflow has happened.")
                            }
                        }
                    }
                }
                // Example: graph, Home and Timer count as 2, which enables back handling,
                // while graph and Home count only 1.
                if (entryCount > 1) {
                    enabled = true
                }
                navController.enableOnBackPressed(enabled)
            }
        }
        return Unit
    }
}
