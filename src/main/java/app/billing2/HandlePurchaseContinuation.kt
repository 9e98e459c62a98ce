/*
 * Processes one purchase reported by the billing client. It accepts only purchased items whose
 * products include the premium id or the test id, and it acknowledges the purchase if that has not
 * been done yet. It then marks premium as owned, records a completed-purchase analytics event and
 * publishes PurchaseSuccess on PurchaseManager's purchase event. Any exception in the outer block
 * is not propagated; instead an ErrorResult is published on that event.
 */
package app.billing2

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal suspend fun handlePurchase(purchase: Purchase, purchaseManager: PurchaseManager) {
    try {
        Log.d("PurchaseManager", "Handling purchase with state: ${purchase.purchaseState}")
        Log.d("PurchaseManager", "Purchase products: ${purchase.products}")
        
        // Verify purchase state and product ID - accept both premium and test purchase
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED ||
            !purchase.products.contains("premium") && !purchase.products.contains("android.test.purchased")
        ) {
            // && binds tighter than ||, so this rejects anything not in the purchased state, and
            // any purchase that lists neither accepted id. In both cases premium status and the
            // purchase event are left unchanged.
            Log.w("PurchaseManager", 
                "Purchase state not purchased or wrong product: state=${purchase.purchaseState}, products=${purchase.products}")
            return
        }
        
        Log.d("PurchaseManager", "Valid premium purchase detected")
        
        // Acknowledge purchase if needed
        if (!purchase.isAcknowledged) {
            Log.d("PurchaseManager", "Acknowledging purchase...")
            // The acknowledge call runs on the IO dispatcher and has its own try. A failed or
            // rejected acknowledge is only logged, and premium is still granted below.
            withContext(Dispatchers.IO) {
                try {
                    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                    
                    // Turns the callback-style acknowledgePurchase into a suspending call that
                    // resumes with the BillingResult the callback receives.
                    val acknowledgePurchaseResult = suspendCancellableCoroutine<BillingResult> { continuation ->
                        purchaseManager.billingClient.acknowledgePurchase(acknowledgeParams) { result ->
                            continuation.resume(result)
                        }
                    }
                    
                    if (acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        Log.d("PurchaseManager", "Purchase acknowledged successfully: ${purchase.products}")
                    } else {
                        Log.e("PurchaseManager", "Failed to acknowledge purchase: ${acknowledgePurchaseResult.debugMessage}")
                    }
                } catch (e: Exception) {
                    Log.e("PurchaseManager", "Error acknowledging purchase", e)
                }
            }
        } else {
            Log.d("PurchaseManager", "Purchase already acknowledged")
        }
        
        // Update premium status
        purchaseManager._premiumStatus.value = true
        Log.d("PurchaseManager", "Premium status updated to: true")
        
        val premiumProduct = purchaseManager.premiumProduct.value
        val productId = purchase.products.firstOrNull() ?: "premium"
        // The price comes from the loaded product's micros, so 4,990,000 becomes 4.99. If no
        // product is loaded, the completed event reports 0.0.
        val purchaseValue = if (premiumProduct != null) {
            (premiumProduct.priceAmountMicros / 1_000_000.0)
        } else {
            0.0
        }
        
        purchaseManager.analytics.logPurchaseCompleted(productId, purchaseValue)
        // Success is published last, so observers that see it find premium status already true.
        purchaseManager._purchaseEvent.value = PurchaseSuccess
        Log.d("PurchaseManager", "Premium purchase processing completed successfully")
    } catch (e: Exception) {
        Log.e("PurchaseManager", "Error handling purchase", e)
        // This also catches failures from the analytics call above, in which case premium status
        // has already been set to true.
        purchaseManager._purchaseEvent.value = ErrorResult(
            code = null,
            message = "Failed to process purchase: ${e.message}"
        )
    }
}
