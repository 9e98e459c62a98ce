package navigation.compose

import Q1.A_2
import androidx.compose.runtime.State
import androidx.lifecycle.U_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.e0_2
import androidx.lifecycle.g0_2
import kotlin.jvm.internal.E_2

// Merged no-argument lambda bodies, selected by caseId.
class NavComposeLambda(@JvmField val value: Any?, @JvmField val caseId: Int) : () -> Any? {
    /**
     * Every caseId not listed below, including negative ones, runs the else branch.
     */
    override fun invoke(): Any? {
        when (caseId) {
            1 -> {
                val impl = (value as X.d_2).A
                // The SavedStateHandle may be read only after the entry reaches CREATED and before
                // it is DESTROYED; each check throws IllegalStateException.
                if (!impl.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (impl.j.d == androidx.lifecycle.p_2.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val factory = impl.m.value as c0_2
                val provider: e0_2 = A_2.f(impl.a_3, factory, 4)
                val modelClass = E_2.a.b(a0.b_2::class.java)
                // Local and anonymous classes have no class name, so no key can be formed for
                // them.
                val className = modelClass.a()
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is fixed per class name; a class "Foo" gives
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:Foo".
                val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className
                return ((provider.a as C0.i_2).e(modelClass, key) as a0.b_2).b
            }
            0 -> return value
            2 -> {
                val currentBackstack = (value as State<*>).value as List<*>
                // Keeps only entries whose destination's t equals "composable", in back stack
                // order.
                return currentBackstack.filter { (it as X.d_2).u.t == "composable" }
            }
            3 -> return X.n_2(value as String)
            4 -> return U_2.g(value as g0_2)
            5 -> return (value as Array<*>).iterator()
            6 -> return (value as List<*>).iterator()
            else -> {
                val owner = value as l0.g_2
                owner.lifecycle.a(l0.b_2(owner))
                return Unit
            }
        }
    }
}
