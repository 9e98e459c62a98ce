package navigation.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

// Merged one-argument lambda bodies without captured state, selected by caseId.
class NavComposeTransform(@JvmField val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Cases 0 and 2 are answered first; every other caseId falls through to the second when.
        when (caseId) {
            0 -> return (p1 as Sequence<*>).iterator()
            2 -> return p1 == null
        }
        when (caseId) {
            10 -> return (p1 as NavDestination).parent
            // Integer division truncates toward zero: 7 gives 3, and -7 gives -3.
            17, 18 -> return (p1 as Int) / 2

            20 -> {
                val destination = p1 as NavDestination
                val parent = destination.parent
                // The parent is returned only when its start destination is this destination;
                // otherwise the result is null.
                return if (parent != null && parent.startDestinationId == destination.id) parent else null
            }

            11 -> {
                val destination = p1 as NavDestination
                if (destination is NavGraph) {
                    // Only graphs give a node (their start destination); any other destination
                    // yields null.
                    return destination.findNode(destination.startDestinationId)
                }
                return null
            }
            4 -> return Unit
            6 -> return Unit
            21 -> {
                val destination = p1 as NavDestination
                val parent = destination.parent
                return if (parent != null && parent.startDestinationId == destination.id) parent else null
            }

            14 -> {
                // The destinations keep their own transitions internal, so none is taken from the
                // target's hierarchy.
                return null
            }
            // Fade out and fade in (case 13) both last 700 ms, so the two halves of a switch stay
            // in step.
            15 -> return fadeOut(tween(700))
            13 -> return fadeIn(tween(700))
            16 -> return (p1 as NavBackStackEntry).id
            7, 8 -> {
                val context = p1 as Context
                // This unwraps one ContextWrapper level. A context that is not a wrapper yields
                // null, which ends a walk.
                return if (context is ContextWrapper) context.baseContext else null
            }
            1 -> return p1
            else -> return (p1 as NavDestination).id
        }
    }
}
