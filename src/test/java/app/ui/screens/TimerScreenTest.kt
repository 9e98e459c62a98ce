/*
 * Tests the timer screen together with the countdown overlay above it, using a fresh
 * SettingsViewModel, TimerViewModel and AdManager in each test. showTimerScreen reproduces the
 * route: choosing a time starts the timer, records the minutes in started and removes the screen
 * as a return to Home would. TimerOverlay keeps showing the running countdown and cancels the
 * timer on request. The tests cover quick presets, the time wheels, extended times unlocked by
 * premium, the trial or a rewarded ad, and scrollToIndexCoroutine given an index outside its list.
 */
package app.ui.screens

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import ads.AdInitListener
import ads.AdManager
import ads.ConsentManager
import ads.gatherConsentAccepting
import ads.testAnalytics
import app.session.SettingsViewModel
import app.session.TimerViewModel
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ui.components.TimerOverlay
import ui.components.scrollToIndexCoroutine

@RunWith(RobolectricTestRunner::class)
class TimerScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val analytics = testAnalytics()
    private lateinit var settings: SettingsViewModel
    private lateinit var timer: TimerViewModel
    private lateinit var ads: AdManager
    /**
     * Minutes passed to each start, in call order.
     */
    private val started = mutableListOf<Long>()

    @Before
    fun setUp() {
        ConsentManager.instance = null
        settings = SettingsViewModel(rule.activity.application)
        timer = TimerViewModel(settings)
        ads = AdManager(rule.activity, analytics)
    }

    /** The Timer route and the overlay above it: a chosen time starts the timer and returns Home. */
    private fun showTimerScreen() = rule.setContent {
        val state by timer.timerState.collectAsState()
        // Becomes true after a start, so the screen leaves composition as on a return to Home
        // while the overlay stays.
        var home by remember { mutableStateOf(false) }
        if (!home) TimerScreen(timer, settings, ads, analytics, { timer.startTimer(it); started += it; home = true }, {})
        TimerOverlay(state) { timer.cancelTimer() }
    }

    /**
     * Scrolls the wheel with the given content description to an item; the index equals the value
     * shown, so index 2 on Hours picks 2 h.
     */
    private fun wheel(label: String, index: Int) = rule.onNode(hasContentDescription(label)).performScrollToIndex(index)

    @Test
    fun quickPresetStartsTheTimerAndTheOverlayCountsDown() {
        showTimerScreen()
        rule.onNodeWithText("5m").performClick()
        assertEquals(listOf(5L), started)
        rule.onNodeWithText("05:00").assertExists()
        // Two seconds of looper time move the countdown below 05:00, and matching the prefix 04:5
        // allows for how the seconds round.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        rule.onNodeWithText("04:5", substring = true).assertExists()
    }

    @Test
    fun lockedTimeOffersTheAdWhoseRewardUnlocksExtendedTimers() {
        gatherConsentAccepting(rule.activity, ads.consentManager)
        MobileAds.initialize(rule.activity, AdInitListener(ads))
        shadowOf(Looper.getMainLooper()).idle()
        showTimerScreen()
        // With nothing unlocked, the 1h 30m preset is absent and a Watch Ad hint is offered
        // instead.
        rule.onNodeWithText("1h 30m").assertDoesNotExist()
        rule.onNode(hasContentDescription("Watch Ad")).assertExists()
        // Picks 2 h, a time outside the free range, so the start button asks for an ad.
        wheel("Hours", 2)
        rule.onNodeWithText("Watch Ad to Start Timer").performScrollTo().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.extendedTimerActive.value)
        // The reward turns on extended timers but does not itself start the chosen 2-hour timer.
        assertTrue(started.isEmpty())
        rule.onNodeWithText("Reward Unlocked!").assertExists()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("1h 30m").assertExists()
        rule.onNodeWithText("Start 2h Timer").assertExists()
    }

    @Test
    fun premiumOrTheTrialUnlockExtendedTimers() {
        showTimerScreen()
        rule.onNodeWithText("1h 30m").assertDoesNotExist()
        settings.setPremiumPurchased(true)
        rule.onNodeWithText("1h 30m").assertExists()
        settings.setPremiumPurchased(false)
        rule.onNodeWithText("1h 30m").assertDoesNotExist()
        // Runs the reward action directly, without any ad, to turn on the extended-timer trial
        // after premium has been switched back off.
        RewardGrantAction(settings, analytics, mutableStateOf(false), 0)()
        rule.onNodeWithText("1h 30m").performClick()
        // The 1h 30m preset starts 90 minutes.
        assertEquals(listOf(90L), started)
    }

    @Test
    fun customPickerSetsHoursAndMinutesAndStartsThatTime() {
        settings.setPremiumPurchased(true)
        showTimerScreen()
        wheel("Hours", 2)
        wheel("Minutes", 15)
        rule.onNodeWithText("Start 2h 15m Timer").performScrollTo().performClick()
        assertEquals(listOf(135L), started)
        // 2 h 15 m is 135 minutes, which the timer stores as 135 × 60 000 = 8 100 000 ms.
        assertEquals(135 * 60_000L, timer.timerState.value.durationMillis)
    }

    @Test
    fun tappingTheOverlayOpensTheCancelDialogAndCancellingStopsTheTimer() {
        // Starting the timer before the content is set means the overlay shows it already running
        // at 30:00.
        timer.startTimer(30)
        showTimerScreen()
        rule.onNodeWithText("30:00").performClick()
        rule.onNodeWithText("Cancel Timer").performClick()
        assertFalse(timer.timerState.value.isActive)
        rule.onNodeWithText("30:00").assertDoesNotExist()
    }

    @Test
    fun wheelTargetOutsideItsListLeavesTheWheelWhereItIs() {
        // The list starts at item 50 of 100, and target 100 is one past the end of the values
        // 0..99.
        val listState = LazyListState(50)
        var result: Result<Unit>? = null
        rule.setContent {
            LazyColumn(state = listState) { items(100) { Text("$it") } }
            // runCatching records whether the call throws; the test expects success with the list
            // left at 50.
            LaunchedEffect(Unit) { result = runCatching { scrollToIndexCoroutine(listState, (0..99).toList(), 100) } }
        }
        rule.waitForIdle()
        assertTrue(result.toString(), result!!.isSuccess)
        assertEquals(50, listState.firstVisibleItemIndex)
    }
}
