/*
 * Sleep timer as a state machine over TimerState. startTimer sets an active state and starts the
 * countdown. start runs a coroutine that updates elapsed time from the clock once a second. When
 * the time is up, it resets the state, dims the screen through settingsViewModel and emits
 * completion. cancelTimer stops the job and resets the state. The start, cancel and completion
 * flows carry one-off events with no replay, so an event sent while nobody collects is lost.
 */
package app.session

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Sleep timer: counts the set duration down once a second and, at its end, dims the screen
 * through the SettingsViewModel.
 */
class TimerViewModel(private val settingsViewModel: SettingsViewModel) : ViewModel() {
    private val _timerState = MutableStateFlow(TimerState())
    val timerState: StateFlow<TimerState> = _timerState.asStateFlow()

    /**
     * extraBufferCapacity 1 lets tryEmit succeed without suspending while collectors lag by at
     * most one event.
     */
    private val _startedFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val startedFlow: SharedFlow<Unit> = _startedFlow.asSharedFlow()
    private val _cancelledFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val cancelledFlow: SharedFlow<Unit> = _cancelledFlow.asSharedFlow()
    private val _completedFlow = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val completedFlow: SharedFlow<Boolean> = _completedFlow.asSharedFlow()

    private var timerJob: Job? = null

    fun startTimer(minutes: Long) {
        timerJob?.cancel()
        // Clearing the old job lets start launch a new one instead of returning at its guard.
        timerJob = null
        // For example, 15 minutes gives 900_000 ms. With 0 or fewer minutes, the loop never runs
        // and the timer completes at once, dimming the screen.
        _timerState.value = TimerState(durationMillis = minutes * 60_000L, isActive = true)
        _startedFlow.tryEmit(Unit)
        start()
    }

    /**
     * Runs the countdown of the set timer; does nothing when none is set or it already runs.
     */
    fun start() {
        if (!_timerState.value.isActive || timerJob?.isActive == true) return
        timerJob = viewModelScope.launch {
            // Subtracting the time already elapsed lets a restart continue: with 30_000 elapsed at
            // clock 100_000, startTime is 70_000.
            val startTime = SystemClock.elapsedRealtime() - _timerState.value.elapsedMillis
            while (_timerState.value.remainingMillis > 0) {
                delay(1000L)
                _timerState.update {
                    // Elapsed time comes from the clock and not from adding 1000, so late delays
                    // do not drift. It is capped, so with duration 60_000 and a clock reading of
                    // 60_400, elapsed is 60_000 and the loop ends.
                    it.copy(elapsedMillis = (SystemClock.elapsedRealtime() - startTime).coerceAtMost(it.durationMillis))
                }
            }
            _timerState.value = TimerState()
            // A final value: the screen goes down to 0.01 without replacing the saved brightness.
            settingsViewModel.setBrightness(0.01f, isFinal = true)
            // emit suspends instead of dropping the event, so completion waits for buffer space.
            _completedFlow.emit(true)
        }
    }

    fun cancelTimer() {
        timerJob?.cancel()
        timerJob = null
        _timerState.value = TimerState()
        // Emits even when no timer was running.
        _cancelledFlow.tryEmit(Unit)
    }
}
