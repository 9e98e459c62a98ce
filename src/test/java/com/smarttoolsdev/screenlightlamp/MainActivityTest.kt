/*
 * Launches the real MainActivity through ActivityScenario and checks start-up: the tutorial on
 * first start, tab navigation and back handling, consent leading to loaded ads, and a purchase
 * that removes the banner. start writes SharedPreferences before launch to choose which state the
 * app finds. settle idles the main looper until a condition holds or 500 rounds have passed. setUp
 * clears shared singletons so each launch builds its own.
 */
package com.smarttoolsdev.screenlightlamp

import ads.ConsentManager
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * A getter, so every use reads the current test's application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // One per application, and each test has its own: drop the ones an earlier test made
        ConsentManager.instance = null
        // Clears the static _instance field of AndroidViewModelFactory by reflection, so view
        // models are not built by a factory holding an earlier test's application.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /** Starts the app as its launcher does; tutorialSeen and consented are what earlier starts stored. */
    private fun start(tutorialSeen: Boolean = true, consented: Boolean = false) {
        // commit writes synchronously, so the values are stored before the activity reads them at
        // launch.
        if (tutorialSeen) app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putBoolean("show_tutorial", false).commit()
        if (consented) app.getSharedPreferences("consent_stand_in", Context.MODE_PRIVATE).edit().putInt("status", 3).commit()
        ActivityScenario.launch(MainActivity::class.java).onActivity { activity = it }
        rule.waitForIdle()
    }

    private fun settle(done: () -> Boolean) {
        // Up to 500 rounds of idling plus a 10 ms sleep, about five seconds, before the test
        // fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    private fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        rule.waitForIdle()
    }

    private fun route() = activity.navController.currentDestination?.route

    /**
     * Counts AdView instances anywhere in the view tree by recursing into the children of every
     * ViewGroup.
     */
    private fun banners(view: View): Int =
        (if (view is AdView) 1 else 0) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { banners(g.getChildAt(it)) } } ?: 0)

    @Test
    fun firstStartShowsTheTutorialThenHomeWithTheTabs() {
        start(tutorialSeen = false)
        rule.onNodeWithText("Your light").assertExists()
        rule.onNodeWithText("Skip").performClick()
        rule.onNodeWithText("Your light").assertDoesNotExist()
        for (tab in listOf("Light", "Timer", "Scenes", "Settings")) rule.onNodeWithText(tab).assertExists()
        assertEquals("home", route())
    }

    @Test
    fun settingsTutorialRowShowsTheTutorialAgain() {
        start()
        rule.onNodeWithText("Settings").performClick()
        rule.onNodeWithText("Show").performScrollTo().performClick()
        rule.onNodeWithText("Your light").assertExists()
    }

    @Test
    fun backOnHomeAsksOnceThenExits() {
        start()
        // The first back on Home only shows a warning toast; the second back finishes the
        // activity.
        back()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnAnotherTabGoesHome() {
        start()
        rule.onNodeWithText("Timer").performClick()
        assertEquals("timer", route())
        back()
        assertEquals("home", route())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun consentGatheredLeadsToLoadedAds() {
        start()
        // With no consent stored, the consent dialog appears; accepting it lets both the
        // interstitial and the rewarded ad load.
        settle { ShadowAlertDialog.getLatestAlertDialog() != null }
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle { activity.adManager.interstitialAd != null && activity.adManager.rewardedAd != null }
    }

    @Test
    fun aDeliveredPurchaseMakesTheAppPremium() {
        start(consented = true)
        // Waits for exactly one banner and for the product before buying, so the later count of
        // zero shows that the purchase removed the banner.
        settle { banners(activity.window.decorView) == 1 && activity.purchaseManager.premiumProduct.value != null }
        activity.purchaseManager.billingClient.completePurchaseForTest()
        settle { activity.settingsViewModel.premiumPurchased.value }
        rule.waitForIdle()
        assertEquals(0, banners(activity.window.decorView))
        assertTrue(activity.adManager.isPremiumUser())
    }
}
