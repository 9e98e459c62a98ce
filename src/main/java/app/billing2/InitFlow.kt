/*
 * Loads the premium product on the IO dispatcher, then calls groupProductDetails back on the
 * caller's context.
 */
package app.billing2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PurchaseManager.initializeConnection() {
    // Load premium product info
    withContext(Dispatchers.IO) {
        loadPremiumProduct()
    }
    groupProductDetails()
}
