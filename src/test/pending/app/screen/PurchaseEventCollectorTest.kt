// PENDING: needs com.smarttoolsdev.screenlightlamp.MainActivity (members purchaseManager, analyticsManager,
// settingsViewModel, adManager) and ads.AdManager. Passed against a scratch MainActivity with lateinit
// members; move to src/test/java/app/screen once MainActivity exists (adapt activity() to how it builds them).
package app.screen

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsManager
import app.billing2.ErrorResult
import app.billing2.PurchaseManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.google.firebase.analytics.FirebaseAnalytics
import com.smarttoolsdev.screenlightlamp.MainActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PurchaseEventCollectorTest {
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue("timed out", done())
    }

    private fun activity() = Robolectric.buildActivity(MainActivity::class.java).get().apply {
        analyticsManager = AnalyticsManager().apply { firebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()) }
        purchaseManager = PurchaseManager(this, analyticsManager)
    }

    @Test
    fun aDeliveredPurchaseReachesTheCollectorAsWelcome() {
        val activity = activity()
        val pm = activity.purchaseManager
        pm.coroutineScope.launch { PurchaseResultSubscriber(activity).collect() }
        settle { pm.premiumProduct.value != null }
        pm.billingClient.completePurchaseForTest()
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Welcome to Premium!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anErrorCodeMapsToItsMessage() {
        val collector = PurchaseEventCollector(activity())
        runBlocking { collector.emit(ErrorResult("unavailable", BillingResponseCode.BILLING_UNAVAILABLE)) }
        assertEquals("Google Play Billing is not available on this device.", ShadowToast.getTextOfLatestToast())
    }
}
