/*
 * Drives AppNavigation in a Compose test activity, wired the way MainActivity wires it, with real
 * session view models, ads and purchase managers. Tabs are found by text plus the Tab role. Routes
 * and the back stack are read from the captured NavHostController. Analytics events are read back
 * from the "FA" log. The consent singleton and the log are reset before each test, so event counts
 * start from zero.
 */
package app.navigation

import ads.AdInitListener
import ads.AdManager
import ads.ConsentManager
import ads.gatherConsentAccepting
import ads.testAnalytics
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.billing2.PurchaseManager
import app.session.ScenesViewModel
import app.session.SettingsViewModel
import app.session.TimerViewModel
import app.ui.screens.HomeScreen
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppNavigationTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var nav: NavHostController
    private lateinit var settings: SettingsViewModel
    private lateinit var timer: TimerViewModel
    private lateinit var ads: AdManager

    @Before
    fun setUp() {
        ConsentManager.instance = null
        // Clearing the log keeps events from earlier tests out of the single and count assertions.
        ShadowLog.clear()
    }

    /** Shows AppNavigation as MainActivity does. */
    private fun show() {
        val activity = compose.activity
        val analytics = testAnalytics()
        settings = SettingsViewModel(activity.application)
        // The timer shares the settings view model, which is also passed to HomeScreen and
        // ScenesViewModel, so every screen sees the same state.
        timer = TimerViewModel(settings)
        ads = AdManager(activity, analytics)
        val purchases = PurchaseManager(activity, analytics)
        // nav is assigned inside composition, so it is available only after setContent has run.
        compose.setContent {
            nav = rememberNavController()
            // The home content is passed as a composable lambda that shows HomeScreen with the
            // same settings and timer.
            AppNavigation(nav, settings, timer, ScenesViewModel(settings), analytics, purchases, ads, {}, rememberComposableLambda(1, true, @Composable { HomeScreen(settings, timer) }))
        }
    }

    /**
     * Requiring the Tab role keeps a screen title with the same text, such as "Timer", from
     * matching.
     */
    private fun tab(label: String) = compose.onNode(hasText(label) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))
    private fun route() = nav.currentDestination?.route
    /**
     * The trailing space in the prefix stops an event name from matching a longer name that starts
     * with it.
     */
    private fun events(name: String) = ShadowLog.getLogsForTag("FA").map { it.msg }.filter { it.startsWith("$name ") }
    /**
     * idleFor advances the looper clock, so timer countdowns run without real waiting.
     */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun barShowsTheFourTabsAndATabOpensItsScreenAndLogsIt() {
        show()
        for (label in listOf("Light", "Timer", "Scenes", "Settings")) tab(label).assertIsDisplayed()
        tab("Light").assertIsSelected()
        tab("Scenes").performClick()
        // The Scenes tab's route is "presets".
        assertEquals("presets", route())
        tab("Scenes").assertIsSelected()
        compose.onNodeWithText("Warm White").assertExists()
        // Opening a tab is expected to log a screen_view with the route as screen_name.
        assertTrue(events("screen_view").toString(), events("screen_view").any { "screen_name=presets" in it })
    }

    @Test
    fun aTabStandsAloneAboveHomeAndBackReturnsHome() {
        show()
        tab("Settings").performClick()
        tab("Timer").performClick()
        // A tab click pops back to Home first, so only one tab stands above it.
        assertEquals(listOf(null, "home", "timer"), nav.currentBackStack.value.map { it.destination.route })
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
        assertEquals("home", route())
        assertEquals(listOf(null, "home"), nav.currentBackStack.value.map { it.destination.route })
    }

    @Test
    fun landscapeShowsTheTabsAsASideRail() {
        // Qualifiers must be set before show(), so the activity composes in landscape.
        RuntimeEnvironment.setQualifiers("+land")
        show()
        val light = tab("Light").getBoundsInRoot()
        val timerTab = tab("Timer").getBoundsInRoot()
        // Equal left edges with Timer lower down mean the tabs are stacked vertically.
        assertEquals(light.left, timerTab.left)
        assertTrue(timerTab.top > light.top)
        tab("Timer").performClick()
        assertEquals("timer", route())
    }

    @Test
    fun aPresetOnTheTimerTabStartsTheTimerLogsItAndGoesHome() {
        show()
        tab("Timer").performClick()
        compose.onNodeWithText("15m").performClick()
        assertTrue(timer.timerState.value.isActive)
        // 15 minutes × 60,000 ms = 900,000 ms.
        assertEquals(15 * 60_000L, timer.timerState.value.durationMillis)
        assertTrue(events("timer_started").single().contains("timer_duration_minutes=15"))
        assertEquals("home", route())
    }

    @Test
    fun runningTimersOverlayShowsOnEveryTabAndItsCancelStopsTheTimer() {
        show()
        // startTimer changes Compose-observed state, so it is called on the UI thread.
        compose.runOnUiThread { timer.startTimer(30) }
        for (label in listOf("Timer", "Scenes", "Settings", "Light")) {
            tab(label).performClick()
            // The countdown label starts at "30:00" and must be visible over every tab.
            compose.onNodeWithText("30:00").assertIsDisplayed()
        }
        // Tapping the countdown opens the control that offers "Cancel Timer".
        compose.onNodeWithText("30:00").performClick()
        compose.onNodeWithText("Cancel Timer").performClick()
        assertFalse(timer.timerState.value.isActive)
        compose.onNodeWithText("30:00").assertDoesNotExist()
        assertTrue(events("timer_cancelled").single().contains("timer_duration_minutes=30"))
    }

    @Test
    fun finishedTimersShowOneInterstitialAtTheThreshold() {
        show()
        // Consent is accepted and MobileAds is initialised first, so an interstitial can be loaded
        // when a timer finishes.
        gatherConsentAccepting(compose.activity, ads.consentManager)
        MobileAds.initialize(compose.activity, AdInitListener(ads))
        compose.waitForIdle()
        // Two one-minute timers each finish within 61 seconds of looper time.
        repeat(2) {
            compose.runOnUiThread { timer.startTimer(1) }
            idle(61)
            compose.waitForIdle()
        }
        // Only one interstitial is shown across the two completions, yet both completions log an
        // ad_impression whose text contains timer_complete_.
        assertEquals(1, ShadowLog.getLogsForTag("AdManager").count { it.msg == "Interstitial ad shown" })
        assertEquals(2, events("ad_impression").count { "timer_complete_" in it })
    }
}
