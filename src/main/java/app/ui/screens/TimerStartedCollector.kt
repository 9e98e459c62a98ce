package app.ui.screens

import kotlinx.coroutines.flow.collectLatest

/**
 * The emitted value is ignored; every start event calls onStarted.
 */
suspend fun TimerStartedCollector(store: app.session.TimerViewModel, onStarted: () -> Unit) {
    store.startedFlow.collectLatest { onStarted() }
}
