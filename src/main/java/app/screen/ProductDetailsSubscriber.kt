/*
 * Collects purchaseManager.productDetails into PurchaseFlowSink.productDetails, suspending until
 * the flow completes.
 */
package app.screen

import com.smarttoolsdev.screenlightlamp.MainActivity

class ProductDetailsSubscriber(private val activity: MainActivity) {
    suspend fun collect() {
        activity.purchaseManager.productDetails
            .collect(
                PurchaseFlowSink.productDetails
            )
    }
}
