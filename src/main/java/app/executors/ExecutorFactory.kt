package app.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/**
 * Resolves the executor registered under the qualifier selected by [kind] and wraps it.
 */
class ExecutorFactory(val kind: Int) : ComponentFactory<Any> {

    /**
     * Any kind other than 0, 1 or 2 resolves the UiThread qualifier, including UI's 3. The cast
     * throws if the resolved value is null or not an Executor.
     */
    override fun create(container: ComponentContainer): Any = when (kind) {
        0 -> {
            val executor = container.get(Qualified(Background::class.java, Executor::class.java)) as Executor
            executor.asCoroutineDispatcher()
        }
        1 -> {
            val executor = container.get(Qualified(Lightweight::class.java, Executor::class.java)) as Executor
            executor.asCoroutineDispatcher()
        }
        2 -> {
            val executor = container.get(Qualified(Blocking::class.java, Executor::class.java)) as Executor
            executor.asCoroutineDispatcher()
        }
        else -> {
            val executor = container.get(Qualified(UiThread::class.java, Executor::class.java)) as Executor
            executor.asCoroutineDispatcher()
        }
    }

    /**
     * Shared instances. Each kind fixes the qualifier that create resolves.
     */
    companion object {
        val BACKGROUND = ExecutorFactory(0)
        val LIGHTWEIGHT = ExecutorFactory(1)
        val BLOCKING = ExecutorFactory(2)
        val UI = ExecutorFactory(3)
    }
}
