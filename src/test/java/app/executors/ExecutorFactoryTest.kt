/*
 * Checks that each ExecutorFactory constant builds a coroutine dispatcher wrapping the executor
 * registered under its own Firebase concurrency qualifier. A stub ComponentContainer serves those
 * executors from a map. Its other lookups throw, so the test also shows that create uses only
 * getProvider.
 */
package app.executors

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.Executor

class ExecutorFactoryTest {
    @Test
    fun eachKindWrapsTheExecutorOfItsQualifier() {
        // Each qualifier gets its own inline executor, so assertSame can tell them apart;
        // associate keeps insertion order.
        val executors: Map<Qualified<*>, Executor> = listOf(Background::class.java, Lightweight::class.java, Blocking::class.java, UiThread::class.java)
            .associate { Qualified(it, Executor::class.java) to object : Executor { override fun execute(r: Runnable) = r.run() } }
        val container = object : ComponentContainer {
            @Suppress("UNCHECKED_CAST")
            override fun <T> getProvider(qualified: Qualified<T>): Provider<T> = Provider { executors[qualified] as T }
            override fun <T> getDeferred(qualified: Qualified<T>): Deferred<T> = TODO()
            override fun <T> setOfProvider(qualified: Qualified<T>): Provider<Set<T>> = TODO()
        }
        val factories = listOf(ExecutorFactory.BACKGROUND, ExecutorFactory.LIGHTWEIGHT, ExecutorFactory.BLOCKING, ExecutorFactory.UI)
        // Pairing depends on order: the factories must be listed in the same order as the
        // qualifiers above, because zip walks the map's values in insertion order.
        factories.zip(executors.values).forEach { (factory, executor) ->
            assertSame(executor, (factory.create(container) as ExecutorCoroutineDispatcher).executor)
        }
    }
}
