package app.billing2

data class Error(val message: String, val code: Int?) : PurchaseResult()
