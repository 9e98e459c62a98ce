/*
 * Reruns groupProductDetails, then reports the outcome from _isPremium through both
 * _purchaseResult and the returned Boolean. _isLoading stays true for the whole call and is
 * cleared in the finally block.
 */
package app.billing2

import android.util.Log

internal suspend fun PurchaseManager.restorePurchases(): Boolean {
    return try {
        _isLoading.value = true
        Log.d("PurchaseManager", "Restoring purchases...")
        
        // Use existing groupProductDetails logic
        groupProductDetails()
        
        // The flag is read after groupProductDetails returns; if that call leaves it unchanged,
        // the earlier value decides the result.
        if (_isPremium.value) {
            _purchaseResult.value = PurchaseSuccess
            Log.d("PurchaseManager", "Premium purchase restored successfully")
            true
        } else {
            _purchaseResult.value = ErrorResult("No premium purchase found", null)
            Log.d("PurchaseManager", "No premium purchase found during restore")
            false
        }
    } catch (e: Exception) {
        // On an exception the method returns false and records the exception message in an
        // ErrorResult.
        Log.e("PurchaseManager", "Error restoring purchases", e)
        _purchaseResult.value = ErrorResult("Failed to restore purchases: ${e.message}", null)
        false
    } finally {
        _isLoading.value = false
    }
}
