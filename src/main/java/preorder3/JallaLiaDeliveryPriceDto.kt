/*
 * Holds two strings Gson reads from the "price" and "total_price_from" keys, used for equality and
 * hashing.
 */
package preorder3

import com.google.gson.annotations.SerializedName as b_2

class JallaLiaDeliveryPriceDto(
    @b_2("price")
    val price: String,

    @b_2("total_price_from")
    val totalPriceFrom: String,
) {
    override fun toString(): String {
        return "JallaLiaDeliveryPriceDto(price=$price, totalPriceFrom=$totalPriceFrom)"
    }

    override fun equals(other: Any?) = this === other
        || other is JallaLiaDeliveryPriceDto
        && price == other.price
        && totalPriceFrom == other.totalPriceFrom

    /**
     * For example, hashes of 5 and 2 give 5*31+2 = 157.
     */
    override fun hashCode() = price.hashCode() * 31 + totalPriceFrom.hashCode()
}
