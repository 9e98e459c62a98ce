package app.navigation

import navhost.NavBackStackEntry
import navhost.NavBackStackState
import navhost.NavGraph
import navhost.NavHostController

class NavBackStackAction(
    val navController: NavHostController,
    val caseIndex: Int
) : () -> Any {

    override fun invoke(): Any {
        when (caseIndex) {
            // All of these indexes pop back alike, and only the call site picking the index
            // differs.
            0, 4, 1, 5, 2, 3 -> {
                navigateBack(navController)
            }
            6 -> {
                val backCallback = navController.backCallback
                val handlingEnabled = navController.backHandlingEnabled
                var enabled = false
                if (handlingEnabled) {
                    // The callback is enabled only when more than one non-graph entry is on the back stack.
                    val snapshot = navController.impl.backQueue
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
                }
                backCallback.enabled = enabled
                val changedCallback = backCallback.enabledChangedCallback
                // The listener runs after the flag is written, so it reads the new value.
                if (changedCallback != null) {
                    (changedCallback as () -> Any?).invoke()
                }
            }
            else -> {
                // Any other index builds a fresh NavBackStackState instead of acting on the
                // controller.
                return NavBackStackState()
            }
        }
        return Unit
    }
}
