/*
 * Exercises PurchaseManager against the billing client inside the test environment: loading the
 * product, a flow left unpaid, a delivered purchase, and a purchase owned before the client
 * connected. Connection and purchase handling finish asynchronously, so each test polls with
 * settle, which pumps the main looper until a condition holds. ownedPurchases asks the billing
 * client directly, so the tests can compare what the store holds with the manager's own state
 * flows.
 */
package app.billing2

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class PurchaseManagerTest {
    /**
     * One analytics instance with a real Firebase backend is shared, so purchase events show up in
     * the "FA" log.
     */
    private val analytics = AnalyticsManager().apply {
        firebaseAnalytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
    }

    private fun newManager() = PurchaseManager(ApplicationProvider.getApplicationContext(), analytics)

    // Runs the main looper (billing callbacks, Dispatchers.Main) while IO work finishes
    private fun settle(done: () -> Boolean) {
        // The loop gives up after five seconds, and the final assert then fails with "timed out"
        // rather than hanging the test.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun ownedPurchases(pm: PurchaseManager) = runBlocking {
        // The suspend extension is run with runBlocking, so the caller gets the purchase list
        // synchronously.
        pm.billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
        ).purchasesList
    }

    @Test
    fun connectsAndLoadsThePremiumProductWithItsPrice() {
        val pm = newManager()
        settle { pm.premiumProduct.value != null }
        assertEquals("$2.99", pm.premiumProduct.value!!.price)
        // Billing prices are in micros: 2.99 × 1,000,000 = 2,990,000.
        assertEquals(2_990_000L, pm.premiumProduct.value!!.priceAmountMicros)
        assertTrue(pm.isConnected.value)
        // Once the product has loaded, priceState is expected to be false.
        assertFalse(pm.priceState.value)
    }

    @Test
    fun aBillingFlowLeftUnpaidChangesNothingAndRestoreFindsNothing() {
        val pm = newManager()
        settle { pm.premiumProduct.value != null }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // launchPurchase suspends, so it is started in the manager's own scope while settle pumps
        // the looper.
        pm.coroutineScope.launch { pm.launchPurchase(activity) }
        settle { pm.purchaseResult.value != null }
        // A billing flow that ends without payment is reported as PurchaseCancelled, and premium
        // stays locked.
        assertEquals(PurchaseCancelled, pm.purchaseResult.value)
        assertFalse(pm.premiumState.value)
        assertTrue(ownedPurchases(pm).isEmpty())

        assertFalse(runBlocking { pm.restorePurchases() })
        // With nothing owned, restore returns false and sets an ErrorResult with a null response
        // code.
        assertEquals(ErrorResult("No premium purchase found", null), pm.purchaseResult.value)
        assertFalse(pm.premiumState.value)
    }

    @Test
    fun aDeliveredPurchaseIsAcknowledgedUnlocksPremiumAndReportsSuccess() {
        val pm = newManager()
        settle { pm.premiumProduct.value != null }
        assertFalse(pm.premiumState.value)
        pm.billingClient.completePurchaseForTest()
        settle { pm.purchaseResult.value != null }
        assertEquals(PurchaseSuccess, pm.purchaseResult.value)
        assertTrue(pm.premiumState.value)
        assertTrue(ownedPurchases(pm).single().isAcknowledged)
        // The completion event carries the product price, 2.99, as purchase_value.
        assertTrue(ShadowLog.getLogsForTag("FA").any { it.msg.startsWith("iap_purchase_completed") && "purchase_value=2.99" in it.msg })
    }

    @Test
    fun anOwnedPurchaseFoundAtConnectionUnlocksPremiumWithoutASuccessResult() {
        val pm = newManager()
        // The purchase is completed before the connection settles, so the manager finds it among
        // the existing purchases.
        pm.billingClient.completePurchaseForTest() // bought before this client connected
        // Both conditions are awaited, because acknowledgement may land after the premium flag is
        // set.
        settle { pm.premiumState.value && ownedPurchases(pm).single().isAcknowledged }
        // A purchase found this way unlocks premium silently, and only an explicit restore reports
        // PurchaseSuccess.
        assertNull(pm.purchaseResult.value)

        assertTrue(runBlocking { pm.restorePurchases() })
        assertEquals(PurchaseSuccess, pm.purchaseResult.value)
    }
}
