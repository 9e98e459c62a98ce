package app.executors

import H4.Y_2
import d2.c_2
import d2.p_2
import d2.r_2
import java.util.concurrent.Executor

/**
 * Resolves the executor registered under the qualifier selected by [kind] and wraps it.
 */
class ExecutorFactory(val kind: Int) : c_2 {

    /**
     * Any kind other than 0, 1 or 2 resolves the c2.d_2 qualifier, including UI's 3. The cast
     * throws if the resolved value is null or not an Executor.
     */
    override fun c(r: r_2): Any = when (kind) {
        0 -> {
            val ex = r.f(p_2(c2.a_2::class.java, Executor::class.java)) as Executor
            Y_2(ex)
        }
        1 -> {
            val ex = r.f(p_2(c2.c_2::class.java, Executor::class.java)) as Executor
            Y_2(ex)
        }
        2 -> {
            val ex = r.f(p_2(c2.b_2::class.java, Executor::class.java)) as Executor
            Y_2(ex)
        }
        else -> {
            val ex = r.f(p_2(c2.d_2::class.java, Executor::class.java)) as Executor
            Y_2(ex)
        }
    }

    /**
     * Shared instances. Each kind fixes the qualifier that c resolves.
     */
    companion object {
        val BACKGROUND = ExecutorFactory(0)
        val LIGHTWEIGHT = ExecutorFactory(1)
        val BLOCKING = ExecutorFactory(2)
        val UI = ExecutorFactory(3)
    }
}
