/*
 * Runs TimerViewModel and ScenesViewModel on one shared SettingsViewModel, with the main looper's
 * clock advanced by idleFor. The tests cover timer completion, cancellation and scene colour
 * cycling. Each checks the changes these view models make to the shared brightness and overlay
 * colour.
 */
package app.session

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SessionViewModelsTest {
    private val settings = SettingsViewModel(ApplicationProvider.getApplicationContext<Application>())

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun startedTimerCountsDownCompletesAndDimsTheScreen() {
        val timer = TimerViewModel(settings)
        val completed = mutableListOf<Boolean>()
        // The collector is launched before startTimer, so the completion emission is not missed.
        timer.viewModelScope.launch { timer.completedFlow.collect { completed += it } }
        timer.startTimer(1)
        idle(10)
        // After 10 s of a 1 min timer, the state holds 10,000 ms and 60,000 ms, and
        // remainingMillis is 60,000 − 10,000 = 50,000.
        assertEquals(TimerState(10_000, 60_000, true), timer.timerState.value)
        assertEquals(50_000, timer.timerState.value.remainingMillis)
        idle(50)
        // After the full 60 s, the state returns to its default, and the screen is dimmed to the
        // 0.01 floor.
        assertEquals(TimerState(), timer.timerState.value)
        assertEquals(listOf(true), completed)
        assertEquals(0.01f, settings.brightness.floatValue)
        // Three quick taps bring the dimmed screen back.
        settings.onTap(3)
        assertEquals(1f, settings.brightness.floatValue)
    }

    @Test
    fun cancelEmitsAndClearsTheTimer() {
        val timer = TimerViewModel(settings)
        var cancelled = 0
        timer.viewModelScope.launch { timer.cancelledFlow.collect { cancelled++ } }
        timer.startTimer(5)
        idle(1)
        timer.cancelTimer()
        assertEquals(1, cancelled)
        assertEquals(TimerState(), timer.timerState.value)
        // Another 600 s, past the 5 min duration, leaves the state cleared, which shows the
        // countdown really stopped.
        idle(600)
        assertEquals(TimerState(), timer.timerState.value)
        // Cancelling does not dim the screen, unlike completion.
        assertEquals(1f, settings.brightness.floatValue)
    }

    @Test
    fun sceneCyclesItsColoursOnTheLightUntilStopped() {
        val scenes = ScenesViewModel(settings)
        // The first animated scene among the recents is used, since only animated scenes cycle
        // colours.
        val sunset = scenes.recents.first { it.isAnimated }
        scenes.activateScene(sunset)
        assertEquals(sunset, scenes.activeScene.value)
        assertEquals(sunset.brightness, settings.brightness.floatValue)
        assertEquals(sunset.colors[0], settings.overlayColor.value)
        // transitionDuration is in milliseconds, so dividing by 1000 gives the seconds to idle for
        // one step to colours[1].
        idle(sunset.transitionDuration / 1000)
        assertEquals(sunset.colors[1], settings.overlayColor.value)
        // Stopped the way the scene cards do it.
        scenes.presentationJob?.cancel()
        // Three more steps pass without any change, which shows the job was the only thing driving
        // the colours.
        idle(3 * sunset.transitionDuration / 1000)
        assertEquals(sunset.colors[1], settings.overlayColor.value)
    }
}
