/*
 * Collects purchaseManager.purchaseErrors into PurchaseFlowSink.errors until that flow completes.
 */
package app.screen

import com.smarttoolsdev.screenlightlamp.MainActivity

class PurchaseErrorSubscriber(private val activity: MainActivity) {
    suspend fun collect() {
        activity.purchaseManager.purchaseErrors
            .collect(PurchaseFlowSink.errors)
    }
}
