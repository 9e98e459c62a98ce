/*
 * Passes each purchaseManager.purchaseResults value to a new PurchaseEventCollector, suspending
 * until the flow completes.
 */
package app.screen

import com.smarttoolsdev.screenlightlamp.MainActivity

class PurchaseResultSubscriber(private val activity: MainActivity) {
    suspend fun collect() {
        activity.purchaseManager.purchaseResults
            .collect(
                PurchaseEventCollector(activity)
            )
    }
}
