/*
 * Only calls groupProductDetails and does no other work.
 */
package app.billing2

internal suspend fun PurchaseManager.connectBillingClient() {
    groupProductDetails()
}
