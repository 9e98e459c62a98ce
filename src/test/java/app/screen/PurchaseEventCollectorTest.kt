/*
 * Tests PurchaseEventCollector, the part that turns purchase results into toasts. The first test
 * goes end to end through a MainActivity, which starts the purchase manager and its subscribers
 * itself. The second emits an error directly and checks which message its response code picks.
 */
package app.screen

import android.os.Looper
import app.billing2.ErrorResult
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.smarttoolsdev.screenlightlamp.MainActivity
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
        // This loop pumps the main looper with a five-second deadline, the same way
        // PurchaseManagerTest does, because billing callbacks arrive asynchronously.
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue("timed out", done())
    }

    // MainActivity starts the purchase manager and launches the subscribers itself
    private fun activity() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun aDeliveredPurchaseReachesTheCollectorAsWelcome() {
        val activity = activity()
        val pm = activity.purchaseManager
        // The product must be loaded before a purchase can be completed against it.
        settle { pm.premiumProduct.value != null }
        pm.billingClient.completePurchaseForTest()
        // the premium flag's own toast ("Premium activated!") may come last
        settle { ShadowToast.showedToast("Welcome to Premium!") }
    }

    @Test
    fun anErrorCodeMapsToItsMessage() {
        val collector = PurchaseEventCollector(activity())
        // emit suspends, so runBlocking waits until the toast has been posted.
        runBlocking { collector.emit(ErrorResult("unavailable", BillingResponseCode.BILLING_UNAVAILABLE)) }
        // The response code decides the message, so the ErrorResult's own text "unavailable" is
        // not what is shown.
        assertEquals("Google Play Billing is not available on this device.", ShadowToast.getTextOfLatestToast())
    }
}
