/*
 * Calls the onStarted callback once for each startedFlow emission. It suspends until the flow ends
 * or the caller is cancelled.
 */
package app.ui.screens

import kotlinx.coroutines.flow.collectLatest

suspend fun TimerStartedCollector(store: app.session.TimerViewModel, onStarted: () -> Unit) {
    store.startedFlow.collectLatest { TimerStartedHandler(onStarted) }
}

/** Runs the start hook. */
fun TimerStartedHandler(onStarted: () -> Unit) = onStarted()
