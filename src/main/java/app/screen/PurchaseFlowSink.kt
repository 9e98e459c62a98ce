/*
 * Two FlowCollectors that screens can pass to collect. Each one only writes a log line and has no
 * other effect.
 */
package app.screen

import android.util.Log
import app.billing2.ErrorResult
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends of the product-details and purchase-error flows (ProductDetailsSubscriber,
 * PurchaseErrorSubscriber): both are logged.
 */
object PurchaseFlowSink {
    /**
     * Details may be null, and the line then shows null for both the id and the price.
     */
    val productDetails = FlowCollector<ProductDetails?> { details ->
        Log.d("MainActivity", "Product details: ${details?.productId} ${details?.oneTimePurchaseOfferDetails?.formattedPrice}")
    }

    val errors = FlowCollector<ErrorResult> { error ->
        Log.e("MainActivity", "Purchase error: ${error.message} (Code: ${error.code})")
    }
}
