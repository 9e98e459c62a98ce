package app.billing2

sealed class PurchaseResult {
    // The purchase tasks name the same results as members of PurchaseResult.
    companion object {
        val Success get() = app.billing2.PurchaseSuccess
        val PurchaseSuccess get() = app.billing2.PurchaseSuccess
        fun ErrorResult(message: String, code: Int?) = app.billing2.ErrorResult(message, code)
    }
}

data object PurchaseSuccess : PurchaseResult()

data object PurchaseCancelled : PurchaseResult()

data object PremiumAlreadyOwned : PurchaseResult()
