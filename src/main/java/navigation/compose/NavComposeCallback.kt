package navigation.compose

import E4.n_2
import X.A_2
import X.C_2
import X.y_2
import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.D

// Merged one-argument lambda bodies, selected by caseId.
class NavComposeCallback(@JvmField val value: Any?, @JvmField val caseId: Int) :
    (Any?) -> Any? {

    /**
     * The options argument is ignored; this constructor always selects caseId 4.
     */
    constructor(navigator: A_2<*>, options: X.x_2) : this(navigator, 4)

    override fun invoke(p1: Any?): Any? {
        val parameter = caseId
        when (parameter) {
            7 -> {
                // A null bundle skips every restore step below; the controller is returned without
                // restored state.
                val bundle = p1 as Bundle?
                val navController = F4.l_2.d(value as Context)
                if (bundle != null) {
                    // The class loader must be set before the parcelable lists are read so their
                    // entry types can be resolved.
                    bundle.classLoader = navController.a_3.classLoader
                }
                val impl = navController.b
                if (bundle != null) {
                    impl.d = if (bundle.containsKey("android-support-nav:controller:navigatorState"))
                        F1.a_2.p("android-support-nav:controller:navigatorState", bundle) else null
                    impl.e = if (bundle.containsKey("android-support-nav:controller:backStack"))
                        (F1.a_2.q("android-support-nav:controller:backStack", bundle) as List<Bundle>).toTypedArray()
                    else null
                    // Old states are cleared first, so none remain even when the bundle holds no
                    // backStackStates key.
                    val states = impl.m
                    states.clear()
                    // Both keys must be present. The two arrays are paired by index, so ids needs
                    // at least as many items as destIds.
                    if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                        && bundle.containsKey("android-support-nav:controller:backStackIds")
                    ) {
                        val destIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                        if (destIds == null) {
                            H1.h_2.w("android-support-nav:controller:backStackDestIds")
                            throw NullPointerException()
                        }
                        val ids = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (ids == null) {
                            H1.h_2.w("android-support-nav:controller:backStackIds")
                            throw NullPointerException()
                        }
                        // For example destIds [5, 7] with ids ["a", ""] maps 5 to "a" and 7 to
                        // null.
                        var i = 0
                        for (destId in destIds) {
                            // An empty id is stored as null
                            impl.l.put(destId, if (ids[i] != "") ids[i] else null)
                            i++
                        }
                    }
                    if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (stateIds == null) {
                            H1.h_2.w("android-support-nav:controller:backStackStates")
                            throw NullPointerException()
                        }
                        for (id in stateIds) {
                            val key = "android-support-nav:controller:backStackStates:" + id
                            // Ids that have no saved list are skipped and get no deque.
                            if (bundle.containsKey(key)) {
                                val list = F1.a_2.q("android-support-nav:controller:backStackStates:" + id, bundle) as List<Bundle>
                                // The deque is sized to the list and keeps the saved entry order.
                                val deque = d3.q<X.e>(list.size)
                                for (entryBundle in list) {
                                    deque.addLast(X.e(entryBundle))
                                }
                                states.put(id, deque)
                            }
                        }
                    }
                }
                if (bundle != null) {
                    val handled = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // A second read with default true tells an absent key (null) from a stored
                    // false. Both end as false below.
                    val deepLinkHandled: Boolean? =
                        if (!handled && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null
                        else handled
                    navController.e = deepLinkHandled ?: false
                }
                return navController
            }

            6 -> return value as Y0.g_2

            4 -> {
                val backStackEntry = p1 as X.d_2
                val destination = backStackEntry.u
                if (destination != null) {
                    val args = backStackEntry.A
                    args.a()
                    val navigator = value as A_2<X.p_2>
                    val nextDestination = navigator.c(destination)
                    if (nextDestination != null) {
                        // When the navigator keeps the same destination the original entry is
                        // returned. Otherwise a new entry is built with the arguments.
                        return if (nextDestination == destination) backStackEntry
                        else navigator.b().b(nextDestination, nextDestination.d(args.a()))
                    }
                }
                // An entry with no destination, or one the navigator gives no destination for,
                // yields null.
                return null
            }
            3 -> {
                val key = p1 as String
                val bundle = (value as D<*>).t
                // True when there is no bundle or the key is absent from it.
                return bundle == null || !(bundle as Bundle).containsKey(key)
            }
            5 -> return X2.r_2(value as X2.h_2, 0)
            2 -> {
                val p1 = p1 as y_2
                X.r_2.z
                p1.d = (n_2.Q(n_2.O((value as X.u_2).b.h(), NavComposeTransform(11))) as X.p_2).u.a
                val popupTo = C_2()
                // PopUpTo arg is hardcoded with "true"
                popupTo.a = true
                p1.f = popupTo.a
                val destination = p1
                destination.b = true
                destination.c = true
                return Unit
            }
            1 -> return (value as F4.g_2).d(p1 as Int)

            0 -> return (value as () -> Any?).invoke()

            8 -> {
                (value as MutableState<IntSize>).value = p1 as IntSize
                return Unit
            }
            // A collection that contains itself prints a placeholder, so toString does not recurse
            // forever.
            9 -> return if (p1 === (value as d3.a_2<*>)) "(this Collection)" else p1.toString()
            else -> {
                val entry = p1 as Map.Entry<*, *>
                val map = value as d3.i_2<*, *>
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
