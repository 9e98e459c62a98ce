/*
 * Queries the billing client for owned in-app purchases, derives the premium flag from them and
 * acknowledges those that are purchased but not yet acknowledged. _isPremium is written only on an
 * OK response; after a failed query or an exception it keeps its previous value and the problem is
 * only logged. The flag is set before any acknowledgement call is made.
 */
package app.billing2

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

internal suspend fun PurchaseManager.checkExistingPurchases() {
    try {
        Log.d("PurchaseManager", "Querying existing purchases...")
        
        val queryPurchasesParams = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        
        val purchasesResult = billingClient.queryPurchasesAsync(queryPurchasesParams)
        
        if (purchasesResult.billingResult.responseCode == BillingResponseCode.OK) {
            val purchases = purchasesResult.purchasesList
            Log.d("PurchaseManager", "Found ${purchases.size} existing purchases")
            
            purchases.forEach { purchase ->
                Log.d("PurchaseManager", "Purchase found:")
                Log.d("PurchaseManager", "  Products: ${purchase.products}")
                Log.d("PurchaseManager", "  State: ${purchase.purchaseState}")
                Log.d("PurchaseManager", "  Acknowledged: ${purchase.isAcknowledged}")
            }
            
            // Check if any purchase is the premium upgrade
            val hasPremium = purchases.any { purchase ->
                val isValidPurchase = purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                // A purchase counts only when it is PURCHASED and holds either product ID, so a
                // pending purchase of "premium" leaves hasPremium false.
                val hasPremiumProduct = purchase.products.contains("premium") || 
                    purchase.products.contains("android.test.purchased")
                isValidPurchase && hasPremiumProduct
            }
            
            // Overwrites any earlier true, so an empty purchase list turns premium off.
            _isPremium.value = hasPremium
            Log.d("PurchaseManager", "Premium status determined: $hasPremium")
            
            // Acknowledge any unacknowledged purchases
            purchases.forEach { purchase ->
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && 
                    !purchase.isAcknowledged) {
                    Log.d("PurchaseManager", "Acknowledging unacknowledged purchase: ${purchase.products}")
                    // Called once per matching purchase, in list order; its outcome is not checked
                    // here.
                    acknowledgePurchase(purchase)
                }
            }
        } else {
            Log.e("PurchaseManager", "Failed to query purchases: ${purchasesResult.billingResult.debugMessage}")
        }
    } catch (e: Exception) {
        Log.e("PurchaseManager", "Error querying purchases", e)
    }
}
