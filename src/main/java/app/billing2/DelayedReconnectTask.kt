/*
 * Waits two seconds, then calls startConnection on this PurchaseManager.
 */
package app.billing2

import kotlinx.coroutines.delay

internal suspend fun PurchaseManager.startDelayedReconnection() {
    delay(2000)
    startConnection()
}
