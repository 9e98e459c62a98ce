/*
 * Drives the presets screen under Robolectric with real view models and real purchase and ad
 * managers, and checks what taps on scene tiles, the unlock dialog and the purchase flow do to
 * shared state. setUp builds a fresh SettingsViewModel, ScenesViewModel, PurchaseManager and
 * AdManager for each test, then hosts the screen with a callback that counts navigations home.
 * Analytics events are counted from log lines tagged FA. settle polls until asynchronous billing
 * or ad work has finished. The ad test must gather consent and initialise MobileAds before the
 * rewarded ad can be ready.
 */
package app.ui.screens

import ads.AdInitListener
import ads.AdManager
import ads.ConsentManager
import ads.gatherConsentAccepting
import ads.testAnalytics
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.billing2.PurchaseCancelled
import app.billing2.PurchaseManager
import app.billing2.PurchaseResult
import app.session.ScenesViewModel
import app.session.SettingsViewModel
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration
import kotlinx.coroutines.launch

@RunWith(RobolectricTestRunner::class)
class PresetsScreenTest {
    @get:Rule val rule = createAndroidComposeRule<ComponentActivity>()
    private val analytics = testAnalytics()
    private lateinit var settings: SettingsViewModel
    private lateinit var scenes: ScenesViewModel
    private lateinit var purchases: PurchaseManager
    private lateinit var ads: AdManager
    /**
     * Incremented by the screen's home callback; activating a scene is expected to call it exactly
     * once.
     */
    private var homeVisits = 0

    @Before
    fun setUp() {
        // ConsentManager keeps one shared instance; clearing it lets this test's AdManager build
        // its own instead of reusing one from an earlier test.
        ConsentManager.instance = null
        val activity = rule.activity
        settings = SettingsViewModel(activity.application)
        // ScenesViewModel takes the settings so that activating a scene can write the overlay
        // colour that the tests read back.
        scenes = ScenesViewModel(settings)
        purchases = PurchaseManager(activity, analytics)
        ads = AdManager(activity, analytics)
        rule.setContent { PresetsScreen(scenes, settings, purchases, ads, analytics, { homeVisits++ }) }
    }

    /**
     * Counts logged events of one kind. A message counts only when it starts with the event name
     * followed by a space, so a longer event name that shares the prefix is not counted.
     */
    private fun faEvents(name: String) = ShadowLog.getLogsForTag("FA").count { it.msg.startsWith("$name ") }

    /**
     * Checks done for up to five seconds, letting Compose go idle and sleeping 10 ms between
     * checks so work on other threads can finish; if done is still false it fails with "timed
     * out".
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            rule.waitForIdle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    @Test
    fun gridShowsAllScenesAndALockedOneOpensThePremiumDialog() {
        // All six scenes are in the grid; without premium or the trial, no node carries the
        // Autoselect label.
        listOf("Warm White", "Reading", "Night Light", "Sunset", "Ocean", "Aurora").forEach {
            rule.onNodeWithText(it).assertExists()
        }
        rule.onNodeWithText("✨ Autoselect").assertDoesNotExist()
        // Sunset is locked, so the tap opens the unlock dialog and does not activate the scene;
        // activeScene stays null.
        rule.onNodeWithText("Sunset").performClick()
        rule.onNodeWithText("Unlock Sunset").assertExists()
        rule.onNodeWithText("Watch ad: 30 min free").assertExists()
        assertNull(scenes.activeScene.value)
        rule.onNodeWithText("Not now").performClick()
        rule.onNodeWithText("Unlock Sunset").assertDoesNotExist()
    }

    @Test
    fun tappingAFreeSceneStartsItsColourOnTheLightAndTappingAgainStopsIt() {
        rule.onNodeWithText("Night Light").performClick()
        assertEquals("night_light", scenes.activeScene.value?.id)
        // Activating the scene writes its colour into the shared overlay colour.
        assertEquals(Color(0xFFFF8A65), settings.overlayColor.value)
        assertEquals(1, faEvents("scene_activated"))
        assertEquals(1, homeVisits)
        rule.onNodeWithText("Active").assertExists()

        // A second tap on the active scene deactivates it.
        rule.onNodeWithText("Night Light").performClick()
        assertNull(scenes.activeScene.value)
        // The colour is set by hand and the looper then runs for five seconds, so anything the
        // stop queued that would overwrite it would show up here.
        settings.overlayColor.value = Color.White
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(Color.White, settings.overlayColor.value)
        rule.onNodeWithText("Active").assertDoesNotExist()
    }

    @Test
    fun watchingTheAdGrantsTheTrialWhichUnlocksPremiumScenesAndShowsTheChip() {
        // Consent and MobileAds initialisation come first, and settle waits until the rewarded ad
        // has loaded so the Watch ad button has an ad to show.
        gatherConsentAccepting(rule.activity, ads.consentManager)
        MobileAds.initialize(rule.activity, AdInitListener(ads))
        settle { ads.isRewardedReady() }

        rule.onNodeWithText("Ocean").performClick()
        rule.onNodeWithText("Watch ad: 30 min free").performClick()
        settle { settings.tempPremiumActive.value }
        // The range 29..30 allows the minutes-left value to round down once a moment has passed
        // after the 30-minute grant.
        val minutes = settings.getTempPremiumMinutesLeft()
        assertTrue(minutes in 29..30)
        rule.onNodeWithText("Reward Unlocked!").assertExists()
        rule.onNodeWithText("OK").performClick()

        // The scene that opened the dialog runs now, and the premium scenes are unlocked.
        assertEquals("ocean", scenes.activeScene.value?.id)
        assertEquals(1, homeVisits)
        // The top-bar chip shows the same whole-minute count, for example 29m.
        rule.onNodeWithText("${minutes}m").assertExists()
        // Once the trial is active, exactly three nodes carry the Autoselect label.
        assertEquals(3, rule.onAllNodesWithText("✨ Autoselect").fetchSemanticsNodes().size)
        rule.onNodeWithText("Aurora").performClick()
        assertEquals("aurora", scenes.activeScene.value?.id)
    }

    @Test
    fun upgradeStartsThePurchaseWhichTheUnpaidStandInLeavesLocked() {
        // Waits until the premium product has been fetched before a purchase is started.
        settle { purchases.premiumProduct.value != null }
        val results = mutableListOf<PurchaseResult?>()
        // Collects every emitted result from the manager's own scope. The screen later resets
        // purchaseResult to null, so only this history shows that PurchaseCancelled passed
        // through.
        purchases.coroutineScope.launch { purchases.purchaseResult.collect { results += it } }
        rule.onNodeWithText("Aurora").performClick()
        rule.onNodeWithText("Upgrade").performClick()
        rule.onNodeWithText("Buy for $2.99").performClick()
        // The flow ends cancelled, and the screen clears the result.
        settle { PurchaseCancelled in results && purchases.purchaseResult.value == null }
        // One tap on Buy logs exactly one initiation event.
        assertEquals(1, faEvents("iap_purchase_initiated"))

        // No purchase completed: purchases stay inactive, premium scenes stay locked and the
        // upgrade action is still offered.
        assertFalse(purchases.purchasesActive.value)
        rule.onNodeWithText("✨ Autoselect").assertDoesNotExist()
        rule.onNodeWithContentDescription("Upgrade to Premium").assertExists()
    }
}
