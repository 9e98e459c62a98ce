/*
 * Loads the premium product on the IO dispatcher, then calls groupProductDetails, the same
 * sequence as initializeConnection.
 */
package app.billing2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PurchaseManager.startBillingFlow() {
    withContext(Dispatchers.IO) {
        loadPremiumProduct()
    }
    groupProductDetails()
}
