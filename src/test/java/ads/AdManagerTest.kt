/*
 * Robolectric tests for ad gating. Each test builds a fresh activity and AdManager and gathers
 * consent by clicking the consent dialog's positive button. It then initialises the ads SDK and
 * drives scene switches or a rewarded show while idling the main looper. Interstitial displays are
 * counted from the AdManager log tag, and awaitMain polls for results that arrive on the main
 * thread.
 */
package ads

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import androidx.activity.ComponentActivity
import app.analytics.AnalyticsManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.consent_sdk.ConsentCallback
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import app.screen.MainActivityCallback
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

/** Runs the main looper until [value] gives non-null (the consent update runs on a background thread). */
internal fun <T> awaitMain(value: () -> T?): T {
    // Runs at most 500 rounds of idle plus a 10 ms sleep, a little over 5 s, before failing. The
    // return inside let leaves awaitMain itself, because repeat and let are inline.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** Gathers consent as MainActivity will, with the user accepting the consent form. */
internal fun gatherConsentAccepting(activity: Activity, consent: ConsentManager) {
    var finished = false
    consent.gatherConsent(activity, object : ConsentCallback(activity, 0) {
        override fun onFinished() { finished = true }
    })
    awaitMain { ShadowAlertDialog.getLatestAlertDialog() }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    // takeIf turns false into null, so awaitMain keeps polling until onFinished has set finished.
    awaitMain { finished.takeIf { it } }
}

internal fun testAnalytics() = AnalyticsManager().apply {
    firebaseAnalytics = FirebaseAnalytics.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
}

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    private lateinit var activity: Activity
    private lateinit var ads: AdManager

    @Before
    fun setUp() {
        // Cleared before AdManager is built, so each test starts without a ConsentManager.instance
        // left by an earlier test.
        ConsentManager.instance = null
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        ads = AdManager(activity, testAnalytics())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun consentAndInitialise() {
        gatherConsentAccepting(activity, ads.consentManager)
        MobileAds.initialize(activity, AdInitListener(ads))
        idle()
    }

    /**
     * This count depends on the exact log text AdManager writes; a changed message makes every
     * count 0.
     */
    private fun interstitialsShown() = ShadowLog.getLogsForTag("AdManager").count { it.msg == "Interstitial ad shown" }

    private fun switchScenes(times: Int) {
        repeat(times) { ads.onSceneSwitch(activity) }
        idle()
    }

    @Test
    fun consentGatheredLetsAdsInitialiseAndLoad() {
        assertFalse(ads.consentManager.consentInfo.canRequestAds())
        consentAndInitialise()
        assertTrue(ads.consentManager.consentInfo.canRequestAds())
        assertNotNull(ads.interstitialAd)
        assertNotNull(ads.rewardedAd)
    }

    @Test
    fun interstitialOnEverySecondSceneSwitchAtMostOncePer45Seconds() {
        consentAndInitialise()
        switchScenes(1)
        assertEquals(0, interstitialsShown())
        switchScenes(1)
        assertEquals(1, interstitialsShown())
        switchScenes(2)
        assertEquals(1, interstitialsShown())
        // Trace: switch 1 shows nothing, switch 2 shows the first ad, and switches 3 and 4 fall
        // inside the 45 s window. Moving lastShownTime back 46 s lets switch 6 show the second ad.
        ads.lastShownTime -= 46_000 // as if 46 s had passed
        switchScenes(2)
        assertEquals(2, interstitialsShown())
    }

    @Test
    fun noInterstitialForPremiumOrWhileAdFree() {
        consentAndInitialise()
        ads.premiumCheck = MainActivityCallback { true }
        // Each check gets three switches, enough for the every-second rule to apply, yet no ad may
        // show.
        switchScenes(2)
        ads.onSceneSwitch(activity)
        ads.premiumCheck = null
        ads.adFreeCheck = MainActivityCallback { true }
        switchScenes(2)
        ads.onSceneSwitch(activity)
        idle()
        assertEquals(0, interstitialsShown())
    }

    @Test
    fun shownRewardedAdGrantsItsRewardAndReloads() {
        consentAndInitialise()
        val first = ads.rewardedAd
        var rewarded = false
        ads.showRewarded(activity) { rewarded = true }
        idle()
        assertTrue(rewarded)
        assertNotNull(ads.rewardedAd)
        // A different object shows that a new rewarded ad was loaded after the first one was used.
        assertNotSame(first, ads.rewardedAd)
    }
}
