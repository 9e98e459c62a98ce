/*
 * The failure case of PurchaseResult: a message plus a billing response code, which is null when
 * no code applies.
 */
package app.billing2

data class ErrorResult(@JvmField val message: String, @JvmField val code: Int?) : PurchaseResult()
