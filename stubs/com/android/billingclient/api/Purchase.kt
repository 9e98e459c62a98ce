// Stand-in for Google Play Billing's Purchase and ProductDetails (see BillingClient.kt): plain
// holders of the fields the app reads.
package com.android.billingclient.api

/**
 * A data class with copy(), which the library's Purchase lacks.
 */
data class Purchase(
    val products: List<String>,
    val purchaseToken: String,
    val purchaseState: Int,
    val isAcknowledged: Boolean
) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

class ProductDetails(
    val productId: String,
    val title: String,
    val description: String,
    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
) {
    class OneTimePurchaseOfferDetails(
        val formattedPrice: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String
    )
}
