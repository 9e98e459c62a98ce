// Recreator is savedstate's internal lifecycle observer.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package navigation.compose

import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner

// Merged no-argument lambda bodies, selected by caseId.
class NavComposeLambda(@JvmField val value: Any?, @JvmField val caseId: Int) : () -> Any? {
    /**
     * The caseId picks the branch and fixes what value must hold; any caseId other than 0, 1, 2, 5
     * and 6 takes the else branch, which treats value as a SavedStateRegistryOwner.
     */
    override fun invoke(): Any? {
        when (caseId) {
            1 -> {
                val entry = value as NavBackStackEntry
                // An entry whose lifecycle state is below CREATED, such as one still INITIALIZED,
                // is rejected before its handle is read.
                if (!entry.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entry.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                // The entry's handle lives in a view model the library keeps private.
                return entry.savedStateHandle
            }
            // Case 0 hands back the captured value unchanged.
            0 -> return value
            2 -> {
                // The State is read on each call, so the filtered list reflects the back stack
                // held at that moment; value must hold a List or the cast throws.
                val currentBackstack = (value as State<*>).value as List<*>
                // Keeps only entries whose destination's navigator is "composable", in back stack
                // order.
                return currentBackstack.filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
            }
            // Each call starts a new iterator at the first element.
            5 -> return (value as Array<*>).iterator()
            6 -> return (value as List<*>).iterator()
            else -> {
                // Each call registers one more Recreator observer on the owner's lifecycle.
                val owner = value as SavedStateRegistryOwner
                owner.lifecycle.addObserver(Recreator(owner))
                return Unit
            }
        }
    }
}
