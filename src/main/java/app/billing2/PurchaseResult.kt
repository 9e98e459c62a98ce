/*
 * The purchase outcomes that PurchaseManager posts to its result flow.
 */
package app.billing2

/**
 * Sealed, so a when over PurchaseResult can list every outcome without an else branch.
 */
sealed class PurchaseResult

data object PurchaseSuccess : PurchaseResult()

data object PurchaseCancelled : PurchaseResult()

data object PremiumAlreadyOwned : PurchaseResult()
