/*
 * Pairs a billing response with the purchases returned alongside it.
 */
package app.billing2

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)
