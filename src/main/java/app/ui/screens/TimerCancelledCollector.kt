/*
 * Shows a toast every time the view model's cancelledFlow emits. The block form lets a coroutine
 * launcher start this collection.
 */
package app.ui.screens

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun TimerCancelledCollector(store: app.session.TimerViewModel, context: Context) {
    // Suspends until the flow ends or the collecting coroutine is cancelled. A new emission
    // cancels a toast call that is still running.
    store.cancelledFlow.collectLatest { TimerCancelledLogger(context) }
}

/** The collector as a coroutine block, the form CheckPermissionCoroutine launches. */
fun TimerCancelledCollectorBlock(store: app.session.TimerViewModel, context: Context): suspend CoroutineScope.() -> Unit =
    { TimerCancelledCollector(store, context) }
