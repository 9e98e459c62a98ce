package navigation.compose

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

// Merged no-argument lambda bodies, selected by caseId.
class NavComposeLambda(@JvmField val value: Any?, @JvmField val caseId: Int) : () -> Any? {
    /**
     * Every caseId not listed below, including negative ones, runs the else branch.
     */
    override fun invoke(): Any? {
        when (caseId) {
            0 -> return value
            2 -> {
                val currentBackstack = (value as State<*>).value as List<*>
                // Keeps only entries whose destination's navigator is "composable", in back stack
                // order.
                return currentBackstack.filter { (it as NavBackStackEntry).destination.navigatorName == "composable" }
            }
            5 -> return (value as Array<*>).iterator()
            else -> return (value as List<*>).iterator()
        }
    }
}
