/*
 * Queries the billing client for the single in-app product with ID "premium", publishes it as a
 * ProductInfo in _premiumProduct and keeps the raw details in premiumProductDetails. _isLoading is
 * set true on entry and reset in the finally block, so neither a failed query nor a thrown
 * exception leaves it stuck. Every failure path only logs: on a non-OK code, an empty list or an
 * exception, the earlier product values stay as they were.
 */
package app.billing2

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

internal suspend fun PurchaseManager.loadPremiumProduct() {
    try {
        // Set inside the try so the finally block clears it even if the query throws.
        _isLoading.value = true
        Log.d("PurchaseManager", "Querying product details for: premium")
        
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("premium")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        
        // Suspending call whose response code picks between the success branch and the logging
        // branch below.
        val productDetailsResult = billingClient.queryProductDetails(queryProductDetailsParams)
        
        if (productDetailsResult.billingResult.responseCode == BillingResponseCode.OK) {
            val productDetailsList = productDetailsResult.productDetailsList
            // Only one product is requested, so only the first entry is used; an empty list leaves
            // the stored product untouched.
            val productDetails = productDetailsList.firstOrNull()
            
            if (productDetails != null) {
                premiumProductDetails = productDetails
                
                // Null when the product has no one-time offer, in which case the fallbacks apply:
                // price "Unknown", 0 micros and "USD".
                val priceDetails = productDetails.oneTimePurchaseOfferDetails
                _premiumProduct.value = ProductInfo(
                    productId = productDetails.productId,
                    price = priceDetails?.formattedPrice ?: "Unknown",
                    title = productDetails.title,
                    description = productDetails.description,
                    priceAmountMicros = priceDetails?.priceAmountMicros ?: 0L,
                    priceCurrencyCode = priceDetails?.priceCurrencyCode ?: "USD"
                )
                
                Log.d("PurchaseManager", "Premium product loaded successfully:")
                Log.d("PurchaseManager", "  Product ID: ${productDetails.productId}")
                Log.d("PurchaseManager", "  Price: ${priceDetails?.formattedPrice ?: "Unknown"}")
                Log.d("PurchaseManager", "  Title: ${productDetails.title}")
                Log.d("PurchaseManager", "  Description: ${productDetails.description}")
            } else {
                Log.e("PurchaseManager", "No product details found for product ID: premium")
                Log.e("PurchaseManager", "Available products: ${productDetailsList.map { it.productId }}")
                Log.e("PurchaseManager", "This usually means:")
                Log.e("PurchaseManager", "1. Product 'premium' doesn't exist in Play Console")
                Log.e("PurchaseManager", "2. Product is not activated in Play Console")
                Log.e("PurchaseManager", "3. App package name doesn't match Play Console")
            }
        } else {
            Log.e("PurchaseManager", "Failed to load premium product: ${productDetailsResult.billingResult.debugMessage} (Code: ${productDetailsResult.billingResult.responseCode})")
            // Adds a hint for four known codes; any other code gets only the generic line above,
            // since this when has no else branch.
            when (productDetailsResult.billingResult.responseCode) {
                BillingResponseCode.DEVELOPER_ERROR -> Log.e("PurchaseManager", "Developer error - check your implementation")
                BillingResponseCode.ERROR -> Log.e("PurchaseManager", "Generic error loading products")
                BillingResponseCode.SERVICE_DISCONNECTED -> Log.e("PurchaseManager", "Service disconnected, will retry")
                BillingResponseCode.BILLING_UNAVAILABLE -> Log.e("PurchaseManager", "Billing is not available on this device")
            }
        }
    } catch (e: Exception) {
        // Any exception is logged and swallowed, so callers such as initializeConnection still go
        // on to groupProductDetails.
        Log.e("PurchaseManager", "Error loading premium product", e)
    } finally {
        _isLoading.value = false
    }
}
