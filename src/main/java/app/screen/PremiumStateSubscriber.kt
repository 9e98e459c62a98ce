/*
 * Passes each purchaseManager.purchaseEvents value to a new PurchaseEventCollector, suspending
 * until that flow completes.
 */
package app.screen

import com.smarttoolsdev.screenlightlamp.MainActivity

/**
 * Purchase state flows handler
 */
class PremiumStateSubscriber(private val activity: MainActivity) {
    suspend fun collect() {
        activity.purchaseManager.purchaseEvents
            .collect(
                PurchaseEventCollector(activity)
            )
    }
}
