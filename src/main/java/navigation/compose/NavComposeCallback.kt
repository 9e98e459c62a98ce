package navigation.compose

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

// Merged one-argument lambda bodies, selected by caseId.
class NavComposeCallback(@JvmField val value: Any?, @JvmField val caseId: Int) :
    (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            7 -> {
                // A null bundle skips every restore step below; the controller is returned without
                // restored state.
                val bundle = p1 as Bundle?
                val navController = NavHostController(value as Context)
                navController.navigatorProvider.addNavigator(ComposeNavigator())
                navController.navigatorProvider.addNavigator(DialogNavigator())
                if (bundle != null) {
                    // The class loader must be set before the parcelable lists are read so their
                    // entry types can be resolved.
                    bundle.classLoader = navController.context.classLoader
                }
                // restoreState reads the navigator state, the back stack, the saved back stack ids and
                // states (one deque per id) and the deep-link flag from the bundle into the
                // controller's private fields.
                // Old states are cleared first, so none remain even when the bundle holds no
                // backStackStates key.
                // Ids that have no saved list are skipped and get no deque.
                // The deque is sized to the list and keeps the saved entry order.
                navController.restoreState(bundle)
                return navController
            }

            6 -> return value as AdView

            3 -> {
                val key = p1 as String
                val bundle = (value as Ref.ObjectRef<*>).element
                // True when there is no bundle or the key is absent from it.
                return bundle == null || !(bundle as Bundle).containsKey(key)
            }
            2 -> {
                val options = p1 as NavOptionsBuilder
                // Pops up to the graph's start destination (found as NavGraph.findStartDestination
                // does), saving the state of the popped tabs.
                options.popUpTo((generateSequence<Any>((value as NavHostController).graph, NavComposeTransform(11)).last() as NavDestination).id) {
                    // PopUpTo arg is hardcoded with "true"
                    saveState = true
                }
                options.launchSingleTop = true
                options.restoreState = true
                return Unit
            }
            0 -> return (value as () -> Any?).invoke()

            8 -> {
                (value as MutableState<IntSize>).value = p1 as IntSize
                return Unit
            }
            // A collection that contains itself prints a placeholder, so toString does not recurse
            // forever.
            9 -> return if (p1 === (value as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            else -> {
                val entry = p1 as Map.Entry<*, *>
                val map = value as AbstractMap<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // A map used as its own key or value prints a placeholder, for the same reason.
                val builder1 = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val entryValue = entry.value
                return builder1.append(if (entryValue !== map) entryValue.toString() else "(this Map)").toString()
            }
        }

    }
}
