/*
 * Exercises the settings screen inside MainActivity under Robolectric, replacing the activity's
 * content with the screen alone. The screen is wired to this test's SettingsViewModel and
 * PurchaseManager and to a fresh AdManager set on the activity. setUp waits until the premium
 * product has loaded, so purchase rows have their data. The tests cover rows and icons, the
 * keep-awake switch and its stored preference, the intents started for write settings, share and
 * the privacy policy, the consent form, purchases and the rewarded ad that removes ads for an
 * hour. A composition tracer records which composables ran, and tearDown removes it after every
 * test.
 */
package app.ui.screens

import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionTracer
import androidx.compose.runtime.InternalComposeTracingApi
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import ads.AdInitListener
import ads.AdManager
import ads.ConsentManager
import ads.gatherConsentAccepting
import ads.testAnalytics
import app.billing2.PurchaseManager
import app.session.SettingsViewModel
import com.google.android.gms.ads.MobileAds
import com.smarttoolsdev.screenlightlamp.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val analytics = testAnalytics()
    private lateinit var vm: SettingsViewModel
    private lateinit var pm: PurchaseManager
    /**
     * Counts calls to onShowTutorial from the screen.
     */
    private var tutorials = 0

    @Before
    fun setUp() {
        ConsentManager.instance = null
        vm = SettingsViewModel(rule.activity.application)
        pm = PurchaseManager(rule.activity.application, analytics)
        // Replaced on the activity so that showSettings and consent use a manager built for this
        // test.
        rule.activity.adManager = AdManager(rule.activity, analytics)
        settle { pm.premiumProduct.value != null }
    }

    @After
    fun tearDown() = traceKeysInto(null)

    /** Records the keys of the composables that run (the Java lambdas trace their own keys). */
    @OptIn(InternalComposeTracingApi::class)
    private fun traceKeysInto(keys: MutableSet<Int>?) = Composer.setTracer(object : CompositionTracer {
        // Tracing is on only while a set is given; the runtime then reports the key of each
        // composable it enters through traceEventStart.
        override fun isTraceInProgress() = keys != null
        override fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) { keys?.add(key) }
        override fun traceEventEnd() {}
    })

    // MainActivity already shows its own content: replace it with the screen alone
    private fun showSettings() = rule.activity.setContent {
        SettingsScreen(vm, rule.activity.adManager, analytics, pm, onNavigateBack = {}, onShowTutorial = { tutorials++ })
    }

    /**
     * Accepts the consent flow for this test's AdManager; tests that need ads or the consent form
     * call it before showing the screen.
     */
    private fun consent() = gatherConsentAccepting(rule.activity, rule.activity.adManager.consentManager)

    /** Runs the main looper (billing callbacks, Dispatchers.Main) until [done], as the billing work also uses IO. */
    private fun settle(done: () -> Boolean) {
        // Polls like the other screen tests but idles the main looper directly, then waits for
        // Compose once done holds; it gives up after five seconds with "timed out".
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
        rule.waitForIdle()
    }

    /**
     * Takes the next intent the activity recorded as started. Each call consumes one intent, so
     * calls must follow the order in which the intents were started.
     */
    private fun nextIntent(): Intent = shadowOf(rule.activity).nextStartedActivity

    @Test
    fun everyRowShowsItsTextAndIcon() {
        consent()
        val iconKeys = mutableSetOf<Int>()
        // The tracer must be in place before showSettings so that the first composition's keys are
        // recorded.
        traceKeysInto(iconKeys)
        showSettings()
        listOf("Screen brightness", "Keep screen on", "Privacy options", "Tutorial", "Support and share", "Privacy policy",
            "Go Premium", "Remove Ads Temporarily", "Colour Light").forEach { rule.onNodeWithText(it).assertExists() }
        // brightness, lightbulb, security, school, share, privacy tip
        assertTrue(iconKeys.containsAll(listOf(1340916775, 759135248, -655173900, 1629956847, -1794188850, -923367251)))
    }

    @Test
    fun keepAwakeSwitchChangesAndPersistsTheSetting() {
        showSettings()
        // The keep-awake switch is the only toggleable node and it starts on, so one click must
        // leave it off.
        rule.onNode(isToggleable()).performScrollTo().performClick().assertIsOff()
        assertFalse(vm.keepAwakeEnabled.value)
        // Reading with a default of true proves that false was actually written, not just missing.
        assertFalse(vm.getPrefs().getBoolean("pref_keep_awake", true))
    }

    @Test
    fun grantOpensTheSystemWriteSettingsScreen() {
        val appOps = rule.activity.getSystemService(AppOpsManager::class.java)
        // Marks the write-settings app op as errored so the screen sees the permission as missing
        // and offers Grant; refreshCanWriteSettings must run for the view model to pick up the
        // change.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), rule.activity.packageName, AppOpsManager.MODE_ERRORED)
        vm.refreshCanWriteSettings()
        showSettings()
        rule.onNodeWithText("Grant").performScrollTo().performClick()
        val intent = nextIntent()
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, intent.action)
        // The intent targets this app's own package through a package: URI.
        assertEquals("package:com.smarttoolsdev.screenlightlamp", intent.dataString)
    }

    @Test
    fun privacyOptionsOpenTheConsentForm() {
        consent()
        // Consent shows its own dialog first; keeping a reference to it lets the test prove that
        // Manage opens a different, new dialog.
        val consentForm = ShadowAlertDialog.getLatestAlertDialog()
        showSettings()
        rule.onNodeWithText("Manage").performScrollTo().performClick()
        val privacyForm = ShadowAlertDialog.getLatestAlertDialog()
        assertNotSame(consentForm, privacyForm)
        assertTrue(privacyForm.isShowing)
    }

    @Test
    fun tutorialRowShowsTheTutorial() {
        showSettings()
        rule.onNodeWithText("Show").performScrollTo().performClick()
        assertEquals(1, tutorials)
    }

    @Test
    fun shareAndPrivacyPolicyStartTheirIntents() {
        showSettings()
        rule.onNodeWithText("Share").performScrollTo().performClick()
        // The share intent is wrapped inside the started intent, so the actual send intent is read
        // from its EXTRA_INTENT extra.
        val share = nextIntent().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.smarttoolsdev.screenlightlamp", share.getStringExtra(Intent.EXTRA_TEXT))
        rule.onNodeWithText("View").performScrollTo().performClick()
        val policy = nextIntent()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The expected URL is read from the app's string resource, so the assertion follows that
        // resource.
        assertEquals(rule.activity.getString(com.smarttoolsdev.screenlightlamp.R.string.privacy_policy_url), policy.dataString)
    }

    @Test
    fun upsellOpensThePremiumDialogAndAnUnpaidPurchaseChangesNothing() {
        showSettings()
        rule.onNodeWithText("Upgrade").performClick()
        rule.onNodeWithText("Buy for $2.99").performClick()
        // First waits until PurchaseManager logs that the billing flow has started.
        settle { ShadowLog.getLogsForTag("PurchaseManager").any { it.msg == "Billing flow launched successfully" } }
        // Because done is already true, the loop never runs; this call only waits for Compose to
        // go idle so the cancelled flow reaches the screen.
        settle { true } // the flow ends cancelled
        // The screen has cleared the result, and neither the welcome dialog nor the failure dialog
        // appears.
        assertNull(pm.purchaseResult.value)
        assertFalse(pm.premiumState.value)
        rule.onNodeWithText("Welcome to Premium!").assertDoesNotExist()
        rule.onNodeWithText("Purchase failed").assertDoesNotExist()
        rule.onNodeWithText("Go Premium").assertExists()
    }

    @Test
    fun withPremiumTheActiveCardShowsAndRefreshRestores() {
        // Completes a purchase through the billing client's test hook, then clears the result so
        // its welcome dialog is not already showing when the screen is composed.
        pm.billingClient.completePurchaseForTest()
        settle { pm.premiumState.value }
        pm.clearPurchaseResult()
        showSettings()
        rule.onNodeWithText("Premium active").assertExists()
        rule.onNodeWithText("Go Premium").assertDoesNotExist()
        rule.onNodeWithText("Remove Ads Temporarily").assertDoesNotExist()
        // Refresh restores purchases; the welcome dialog appearing again shows that the restore
        // succeeded.
        rule.onNodeWithText("Refresh").performClick()
        settle { rule.onAllNodesWithText("Welcome to Premium!").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun watchingTheAdMakesTheAppAdFreeForAnHourShownInTheTopBar() {
        consent()
        // Initialising MobileAds with this test's AdManager and idling the looper loads the
        // rewarded ad that the Watch Ad row uses.
        MobileAds.initialize(rule.activity, AdInitListener(rule.activity.adManager))
        shadowOf(Looper.getMainLooper()).idle()
        showSettings()
        rule.onNodeWithText("Watch Ad").performClick()
        rule.onNodeWithText("Watch Ad & Get Reward").assertExists()
        // The first Watch Ad click opens a confirmation dialog; this matcher picks the button of
        // the same name inside that dialog, not the row.
        rule.onNode(hasText("Watch Ad") and hasAnyAncestor(isDialog())).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(vm.tempAdFreeActive.value)
        // The reward lasts an hour. A moment has already passed since the grant, so the minutes
        // left round down to 59, which the top bar also shows as 59m.
        assertEquals(59L, vm.getTempAdFreeMinutesLeft())
        rule.onNodeWithText("Reward Unlocked!").assertExists()
        rule.onNodeWithText("59m").assertExists()
        rule.onNodeWithText("Remove Ads Temporarily").assertDoesNotExist()
    }
}
