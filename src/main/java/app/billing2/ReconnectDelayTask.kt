/*
 * After one second, calls startConnection unless already connected or a connection attempt is
 * underway.
 */
package app.billing2

import android.util.Log
import kotlinx.coroutines.delay

internal suspend fun PurchaseManager.retryDelayedConnection() {
    delay(1000)
    if (!_isConnected.value && !isConnecting) {
        Log.d("PurchaseManager", "Attempting to reconnect after disconnection")
        startConnection()
    }
}
