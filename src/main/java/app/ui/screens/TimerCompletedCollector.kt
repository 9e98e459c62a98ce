/*
 * Shows a toast every time the view model's completedFlow emits. The block form lets a coroutine
 * launcher start this collection.
 */
package app.ui.screens

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun TimerCompletedCollector(store: app.session.TimerViewModel, context: Context) {
    // Suspends until the flow ends or the collecting coroutine is cancelled. A newer emission
    // cancels a toast call that is still running.
    store.completedFlow.collectLatest { TimerCompletedLogger(context) }
}

/** The collector as a coroutine block, the form CheckPermissionCoroutine launches. */
fun TimerCompletedCollectorBlock(store: app.session.TimerViewModel, context: Context): suspend CoroutineScope.() -> Unit =
    { TimerCompletedCollector(store, context) }
