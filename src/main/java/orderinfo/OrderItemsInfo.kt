package orderinfo

/**
 * The orders table's rs_* columns: the order as the cash register saw it.
 */
data class OrderItemsInfo(
    @JvmField val orderId: String?,
    @JvmField val priceInMoney: String?,
    @JvmField val priceInBonuses: Long?,
    @JvmField val changeInBonuses: Int?,
    @JvmField val changeInMoney: String?
)
