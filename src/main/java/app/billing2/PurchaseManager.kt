/*
 * Owns a Play BillingClient and exposes its state to the screens as StateFlows: connection,
 * loading, product, premium ownership and the last purchase result. Building an instance connects
 * at once. Setup results and disconnects hand their follow-up to the main-thread coroutineScope,
 * where the extension functions take over. Purchase updates arrive in the client listener, which
 * maps each response code onto _purchaseResult or passes each purchase to handlePurchase. Several
 * public properties are other names for the same flow, so they always carry the same value.
 */
package app.billing2

import android.app.Activity
import android.content.Context
import android.util.Log
import app.analytics.AnalyticsManager
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.billing2.launchPurchase as startPurchaseFlow

/**
 * Play Billing for the one-time "premium" product. The purchase steps live in the extension
 * functions beside this file.
 */
class PurchaseManager(context: Context, val analytics: AnalyticsManager) {
    @JvmField
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    internal val _isConnected = MutableStateFlow(false)
    /**
     * The getter returns the mutable flow under its read-only type, so every reader shares one
     * instance and sees each write to _isConnected.
     */
    val isConnected: StateFlow<Boolean> get() = _isConnected
    /**
     * Set true before the client connects and false once setup finishes, whatever the result. A
     * disconnect leaves it unchanged.
     */
    internal var isConnecting = false

    // True while the product (and so its price) or a restore is loading
    internal val _isLoading = MutableStateFlow(false)
    val priceState: StateFlow<Boolean> get() = _isLoading

    /**
     * Null until the product is loaded. premiumProduct and productInfo both return this flow.
     */
    internal val _premiumProduct = MutableStateFlow<ProductInfo?>(null)
    val premiumProduct: StateFlow<ProductInfo?> get() = _premiumProduct
    val productInfo: StateFlow<ProductInfo?> get() = _premiumProduct

    private val _productDetails = MutableStateFlow<ProductDetails?>(null)
    val productDetails: StateFlow<ProductDetails?> get() = _productDetails
    /**
     * Reads and writes go straight to _productDetails, so setting this property reaches the
     * collectors of productDetails.
     */
    internal var premiumProductDetails: ProductDetails?
        get() = _productDetails.value
        set(value) { _productDetails.value = value }

    // Premium bought on Play: set only from a purchase Play reports
    internal val _isPremium = MutableStateFlow(false)
    internal val _premiumStatus: MutableStateFlow<Boolean> get() = _isPremium
    /**
     * premiumState, purchasesActive, adsRemoved and purchaseEvents all return _isPremium.
     */
    val premiumState: StateFlow<Boolean> get() = _isPremium
    val purchasesActive: StateFlow<Boolean> get() = _isPremium
    val adsRemoved: StateFlow<Boolean> get() = _isPremium
    val purchaseEvents: StateFlow<Boolean> get() = _isPremium

    /**
     * Keeps the last outcome until clearPurchaseResult sets it to null. purchaseResult,
     * purchaseResults and _purchaseEvent are this same flow.
     */
    internal val _purchaseResult = MutableStateFlow<PurchaseResult?>(null)
    internal val _purchaseEvent: MutableStateFlow<PurchaseResult?> get() = _purchaseResult
    val purchaseResult: StateFlow<PurchaseResult?> get() = _purchaseResult
    val purchaseResults: StateFlow<PurchaseResult?> get() = _purchaseResult
    /**
     * Passes on only ErrorResult values. A new collector gets the current value at once if it is
     * an error, while null and other outcomes are skipped.
     */
    val purchaseErrors: Flow<ErrorResult> = _purchaseResult.filterIsInstance()

    internal val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                // An OK result with a null list does nothing. Each purchase gets its own
                // coroutine, so under the SupervisorJob a failure in one does not stop the others.
                BillingResponseCode.OK -> purchases?.forEach { purchase ->
                    coroutineScope.launch { handlePurchase(purchase, this@PurchaseManager) }
                }
                BillingResponseCode.USER_CANCELED -> _purchaseResult.value = PurchaseCancelled
                BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    // The result is set before checkExistingPurchases starts, so screens see
                    // PremiumAlreadyOwned while that check is still running.
                    _purchaseResult.value = PremiumAlreadyOwned
                    coroutineScope.launch { checkExistingPurchases() }
                }
                else -> _purchaseResult.value = ErrorResult(billingResult.debugMessage, billingResult.responseCode)
            }
        }
        .enablePendingPurchases()
        .build()

    /**
     * This init block must stay below billingClient. Initializers run in declaration order, and an
     * earlier startConnection would find billingClient not yet assigned.
     */
    init {
        startConnection()
    }

    internal fun startConnection() {
        isConnecting = true
        // Both outcomes hand their follow-up to coroutineScope, so it runs on the main dispatcher
        // and not inside the billing callback.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                isConnecting = false
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    Log.d("PurchaseManager", "Billing client connected")
                    // Set before initializeConnection is launched, so that code already sees
                    // isConnected as true.
                    _isConnected.value = true
                    coroutineScope.launch { initializeConnection() }
                } else {
                    Log.e("PurchaseManager", "Billing setup failed: ${billingResult.debugMessage} (Code: ${billingResult.responseCode})")
                    coroutineScope.launch { startDelayedReconnection() }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.w("PurchaseManager", "Billing service disconnected")
                // Cleared first, so screens stop treating billing as available before the retry
                // begins.
                _isConnected.value = false
                coroutineScope.launch { retryDelayedConnection() }
            }
        })
    }

    // The start-up and restore tasks name the existing-purchase check this way.
    internal suspend fun groupProductDetails() = checkExistingPurchases()

    internal suspend fun acknowledgePurchase(purchase: Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Suspends until the client's callback resumes it with the BillingResult. The code only
        // logs the result, so callers cannot tell whether the acknowledgement failed.
        val result = suspendCancellableCoroutine<BillingResult> { continuation ->
            billingClient.acknowledgePurchase(params) { continuation.resume(it) }
        }
        Log.d("PurchaseManager", "Acknowledge ${purchase.products}: code ${result.responseCode}")
    }

    /**
     * Clearing matters because a StateFlow ignores a write equal to its current value. After
     * PurchaseCancelled, a second cancel would not reach collectors unless null was set in
     * between.
     */
    fun clearPurchaseResult() {
        _purchaseResult.value = null
    }

    // Names the screens' purchase actions use: the result clearing, and the purchase started from a
    // click (launched in this scope; no activity, no purchase)
    fun resetPurchaseState() = clearPurchaseResult()
    fun reset() = clearPurchaseResult()
    /**
     * The import alias names the extension function directly, so this call cannot resolve to this
     * member of the same name.
     */
    fun launchPurchase(activity: Activity?) { activity?.let { coroutineScope.launch { startPurchaseFlow(it) } } }
}
