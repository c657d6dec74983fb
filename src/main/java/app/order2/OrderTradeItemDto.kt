/*
 * Holds one priced line of an order as read from JSON, with its nested offer. Most amounts stay as
 * strings, and only priceInBonuses is a number. Equality, hashing and the printed form cover all
 * nine values. Comparing two lines also compares their offers through OrderOfferDto's own equals
 * and hashCode.
 */
package app.order2

import com.google.gson.annotations.SerializedName

/**
 * Only offer and the id are non-null. Every amount may be null.
 */
internal class OrderTradeItemDto(
    @field:SerializedName("id") val tradeItemId: Int,
    @field:SerializedName("price_in_money") val priceInMoney: String?,
    @field:SerializedName("price_in_bonuses") val priceInBonuses: Long?,
    @field:SerializedName("products_qty_in_money") val quantityInMoney: String?,
    @field:SerializedName("products_qty_in_bonuses") val quantityInBonuses: String?,
    @field:SerializedName("total_price_in_money") val totalPriceInMoney: String?,
    @field:SerializedName("total_price_in_bonuses") val totalPriceInBonuses: String?,
    @field:SerializedName("total_price_in_bonuses_money") val totalPriceInBonusesMoney: String?,
    @field:SerializedName("offer") val offer: OrderOfferDto,
) {
    override fun toString(): String {
        // The nested offer is printed through its own toString, under the label relatedOffer.
        return "OrderTradeItemDto(id=$tradeItemId, " +
            "priceInMoney=$priceInMoney, " +
            "priceInBonuses=$priceInBonuses, " +
            "quantityInMoney=$quantityInMoney, " +
            "quantityInBonuses=$quantityInBonuses, " +
            "totalPriceInMoney=$totalPriceInMoney, " +
            "totalPriceInBonuses=$totalPriceInBonuses, " +
            "totalPriceInBonusesMoney=$totalPriceInBonusesMoney, " +
            "relatedOffer=$offer)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderTradeItemDto) return false

        if (tradeItemId != other.tradeItemId) return false
        // Money values are compared as text, so "10.0" and "10.00" count as different.
        if (priceInMoney != other.priceInMoney) return false
        if (priceInBonuses != other.priceInBonuses) return false
        if (quantityInMoney != other.quantityInMoney) return false
        if (quantityInBonuses != other.quantityInBonuses) return false
        if (totalPriceInMoney != other.totalPriceInMoney) return false
        if (totalPriceInBonuses != other.totalPriceInBonuses) return false
        if (totalPriceInBonusesMoney != other.totalPriceInBonusesMoney) return false
        // Delegates to OrderOfferDto.equals, which compares the offer's id, name and thumbnail.
        if (offer != other.offer) return false

        return true
    }

    /**
     * Covers the same nine values as equals, so any field added to one must be added to both. Each
     * null value adds 0 before the multiply-by-31 step.
     */
    override fun hashCode(): Int {
        var result = tradeItemId
        result = 31 * result + (priceInMoney?.hashCode() ?: 0)
        result = 31 * result + (priceInBonuses?.hashCode() ?: 0)
        result = 31 * result + (quantityInMoney?.hashCode() ?: 0)
        result = 31 * result + (quantityInBonuses?.hashCode() ?: 0)
        result = 31 * result + (totalPriceInMoney?.hashCode() ?: 0)
        result = 31 * result + (totalPriceInBonuses?.hashCode() ?: 0)
        result = 31 * result + (totalPriceInBonusesMoney?.hashCode() ?: 0)
        // offer is non-null, so its hash is taken directly, without a null fallback.
        result = 31 * result + offer.hashCode()
        return result
    }
}
