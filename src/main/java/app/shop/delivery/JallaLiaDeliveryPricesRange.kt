/*
 * Describes one delivery price tier, with all three values kept as unparsed nullable strings.
 */
package app.shop.delivery

data class JallaLiaDeliveryPricesRange(
    val deliveryPrice: String? = null,
    val totalPriceFrom: String? = null,
    val totalPriceUntil: String? = null
)
