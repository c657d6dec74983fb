package receipt

import app.order.model.OrderProductItem
import tradeitem.OrderTradeItem

/**
 * The orders table's receipt_* columns; the item lists are kept as JSON.
 */
data class OrderReceiptInfo(
    @JvmField val totalPriceInMoney: String?,
    @JvmField val totalPriceInBonuses: Long?,
    @JvmField val totalPriceInBonusesMoney: String?,
    @JvmField val totalPrice: String?,
    @JvmField val discountTotalPrice: String?,
    @JvmField val orderTradeItems: List<OrderTradeItem>?,
    @JvmField val orderProductItems: List<OrderProductItem>?
)
