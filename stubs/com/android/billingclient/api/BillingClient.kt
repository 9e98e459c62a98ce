// Stand-in for Google Play Billing (its client talks to the Play Store app, which these machines
// lack). It connects, sells the one in-app product "premium" and answers unpaid: nobody owns
// anything and a billing flow ends cancelled. Only a test's call to completePurchaseForTest() buys.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import app.billing2.ProductDetailsResult
import app.billing2.PurchasesResult
import java.util.UUID

class BillingClient private constructor(private val purchasesUpdatedListener: PurchasesUpdatedListener) {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        /**
         * Only returns the builder, and build never checks it was called; the library's build
         * throws when pending purchases were not enabled.
         */
        fun enablePendingPurchases() = this
        fun build() = BillingClient(checkNotNull(listener) { "A PurchasesUpdatedListener is required" })
    }

    // The product on sale, as Play would describe it
    private val premium = ProductDetails(
        "premium", "Premium", "All scenes, extended timers and no ads",
        ProductDetails.OneTimePurchaseOfferDetails("$2.99", 2_990_000L, "USD")
    )
    /**
     * Purchases live in this client object only, so a client built later starts with none; the
     * library reads them from the Play Store.
     */
    private val ownedPurchases = mutableListOf<Purchase>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var connected = false

    /**
     * Always reports OK and never calls onBillingServiceDisconnected, unlike the library, which
     * reports the real setup outcome.
     */
    fun startConnection(listener: BillingClientStateListener) {
        mainHandler.post {
            connected = true
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
        }
    }

    /**
     * Works even before startConnection has finished; the library answers SERVICE_DISCONNECTED
     * when the client is not ready.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        // Nobody pays here: the flow is shown and left, so it ends cancelled.
        mainHandler.post {
            purchasesUpdatedListener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "User canceled"), null)
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val found = synchronized(ownedPurchases) {
            val index = ownedPurchases.indexOfFirst { it.purchaseToken == params.purchaseToken }
            if (index >= 0) ownedPurchases[index] = ownedPurchases[index].copy(isAcknowledged = true)
            index >= 0
        }
        listener.onAcknowledgePurchaseResponse(
            if (found) BillingResult(BillingResponseCode.OK, "")
            else BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token")
        )
    }

    internal fun productDetailsFor(params: QueryProductDetailsParams): List<ProductDetails> =
        params.productList.filter { it.productId == premium.productId && it.productType == ProductType.INAPP }.map { premium }

    internal fun purchasesOf(params: QueryPurchasesParams): List<Purchase> =
        if (params.productType == ProductType.INAPP) synchronized(ownedPurchases) { ownedPurchases.toList() } else emptyList()

    /**
     * Test hook: the account buys "premium". The purchase is recorded unacknowledged; a connected
     * client hears of it through its PurchasesUpdatedListener, a client not yet connected finds it
     * when it queries purchases.
     */
    @VisibleForTesting
    fun completePurchaseForTest() {
        val purchase = Purchase(listOf(premium.productId), UUID.randomUUID().toString(), Purchase.PurchaseState.PURCHASED, false)
        synchronized(ownedPurchases) { ownedPurchases += purchase }
        if (connected) {
            mainHandler.post {
                purchasesUpdatedListener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK, ""), listOf(purchase))
            }
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String)

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

// billing-ktx's suspend forms, answering with the project's copies of its result classes
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), ArrayList(productDetailsFor(params)))

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    PurchasesResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), purchasesOf(params))
