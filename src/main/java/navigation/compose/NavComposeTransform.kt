package navigation.compose

import E4.k_2
import X.y_2
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.lifecycle.U_2
import m2.u0_2

// Merged one-argument lambda bodies without captured state, selected by caseId.
class NavComposeTransform(@JvmField val caseId: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Cases 0 and 2 are answered first; every other caseId falls through to the second when.
        when (caseId) {
            0 -> return (p1 as k_2<*>).iterator()
            2 -> return p1 == null
        }
        when (caseId) {
            9 -> return X.i_2()
            10 -> return (p1 as X.p_2).v
            // Integer division truncates toward zero: 7 gives 3, and -7 gives -3.
            17, 18 -> return (p1 as Int) / 2

            20 -> {
                val destination = p1 as X.p_2
                val parent = destination.v
                // The parent is returned only when its y.a equals the destination's u.a; otherwise
                // the result is null.
                return if (parent != null && parent.y.a == destination.u.a) parent else null
            }

            11 -> {
                val destination = p1 as X.p_2
                if (destination is X.r_2) {
                    val nodes = destination.y
                    // Only X.r_2 destinations give a node; any other destination yields null.
                    return nodes.b(nodes.a)
                }
                return null
            }
            4 -> return Unit
            6 -> return Unit
            21 -> {
                val destination = p1 as X.p_2
                val parent = destination.v
                return if (parent != null && parent.y.a == destination.u.a) parent else null
            }

            12 -> return Y.a_2(U_2.b(p1 as U.c_2))
            14 -> {
                val destination = ((p1 as AnimatedContentTransitionScope<*>).targetState as X.d_2).u as Y.h_2
                X.p_2.x
                // Walks the destination hierarchy; no node supplies a transition
                for (node in u0_2.w(destination)) {
                    if (node is Y.h_2) {
                        continue
                    }
                    if (node is Y.f_2) {
                    }
                }
                return null
            }
            // Fade out and fade in (case 13) both last 700 ms, so the two halves of a switch stay
            // in step.
            15 -> return fadeOut(tween(700))
            19 -> return a0.b_2(U_2.b(p1 as U.c_2))
            13 -> return fadeIn(tween(700))
            5 -> {
                val p1 = p1 as y_2
                p1.a(W2.r_2.e.a, NavComposeTransform(6))
                p1.b = true
                return Unit

            }
            16 -> return (p1 as X.d_2).y
            3 -> {
                val p1 = p1 as y_2
                p1.a(W2.r_2.e.a, NavComposeTransform(4))
                p1.b = true
                return Unit
            }
            7, 8 -> {
                val context = p1 as Context
                // This unwraps one ContextWrapper level. A context that is not a wrapper yields
                // null, which ends a walk.
                return if (context is ContextWrapper) context.baseContext else null
            }
            1 -> return p1
            else -> return (p1 as X.p_2).u.a
        }
    }
}
