/*
 * Display text and price, formatted and in micros, for one product.
 */
package app.billing2

data class ProductInfo(
    val productId: String,
    val price: String,
    val title: String,
    val description: String,
    val priceAmountMicros: Long,
    val priceCurrencyCode: String
)
