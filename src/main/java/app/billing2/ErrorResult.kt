package app.billing2

data class ErrorResult(@JvmField val message: String, @JvmField val code: Int?) : PurchaseResult()

// The purchase tasks build the error result under this name.
typealias Error = ErrorResult
