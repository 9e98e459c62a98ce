/*
 * Opens the store's purchase dialog for the premium product from a given Activity. launchPurchase
 * first clears the previous purchase event. It then checks, in order, that billing is connected,
 * that the premium ProductInfo is loaded and that its ProductDetails are present. At the first
 * failed check it publishes an ErrorResult and stops. Once all checks pass, it builds the flow
 * parameters and launches the billing flow on the main dispatcher. A successful launch publishes
 * nothing here.
 */
package app.billing2

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Launch purchase flow

suspend fun PurchaseManager.launchPurchase(activity: Activity) {
    try {
        // Clearing first stops observers from taking the outcome of an earlier attempt as the
        // result of this one.
        _purchaseEvent.value = null
        
        val billingClientConnected: Boolean = isConnected.value
        if (!billingClientConnected) {
            Log.e("PurchaseManager", "Cannot launch purchase: Billing client not connected")
            _purchaseEvent.value = ErrorResult(message = "Billing service not available. Please try again.", code = null)
            return
        }
        
        val premiumProduct = this@launchPurchase.premiumProduct.value
        if (premiumProduct == null) {
            _purchaseEvent.value = ErrorResult(message = "Premium product not loaded", code = null)
            Log.e("PurchaseManager", "Cannot launch purchase: Premium product not loaded")
            return
        }
        
        val productId: String = premiumProduct.productId
        Log.d("PurchaseManager", "Launching purchase for product: $productId")
        // This is logged before the details check, so an initiated event is recorded even when the
        // launch then stops for missing details.
        analytics.logPurchaseInitiated(productId, premiumProduct.priceAmountMicros / 1_000_000.0)
        
        val productDetails: ProductDetails? = premiumProductDetails
        if (productDetails == null) {
            _purchaseEvent.value = ErrorResult(message="Product details not found", code = null)
            Log.e("PurchaseManager", "Cannot launch purchase: Product details not found")
            return
        }
        
        // The flow carries exactly one product, and no offer token is set on it.
        val productDetailsParams = ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)
        
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams.build()))
            .build()
        
        Log.d("PurchaseManager", "Launching billing flow...")
        // The billing flow is launched on the main thread
        withContext(Dispatchers.Main) {
            val billingResult: BillingResult = billingClient.launchBillingFlow(activity, flowParams)
            
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                val errorMessage = "Failed to launch billing flow: ${billingResult.debugMessage} (Code: ${billingResult.responseCode})"
                // The event gets the raw debugMessage and numeric code, while the fuller
                // errorMessage goes only to the log. Analytics receives the code as a string.
                _purchaseEvent.value = ErrorResult(
                    code = billingResult.responseCode,
                    message = billingResult.debugMessage
                )
                Log.e("PurchaseManager", errorMessage)
                analytics.logPurchaseFailed(productId, billingResult.responseCode.toString())
            } else {
                Log.d("PurchaseManager", "Billing flow launched successfully")
            }
        }
    } catch (e: Exception) {
        Log.e("PurchaseManager", "Error launching purchase flow", e)
        _purchaseEvent.value = ErrorResult(
            code = null,
            message = "Failed to launch purchase: ${e.message}"
        )
        // This reads premiumProduct again because the local from the try is out of scope here. It
        // falls back to "premium" when no product is loaded.
        analytics.logPurchaseFailed(premiumProduct.value?.productId ?: "premium", "exception: ${e.message}")
    }
}
