/*
 * Both mappers build OrderDetails through orderDetails, which takes the id, opening time and shop
 * from the server item and every other field from the cached row. Fields that the response lacks
 * therefore keep their last known values. An Order also replaces the receipt and the payment when
 * it carries them.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import order.Order
import order.OrderItem
import orderinfo.OrderItemsInfo
import orderinfo.ShopEntity
import orders.OrderDetails
import receipt.OrderReceiptInfo

/**
 * An order as the orders table caches it: the server's id, date, shop and receipt lines (with its total) over what the
 * cached row already holds; its total is also what was paid for it in money (its payment, which the order screen sums).
 */
internal fun Order.toOrderDetails(cached: OrderDetails?): OrderDetails =
    orderDetails(id, createdAt, shopId, cached, orderProductItems?.let {
        // Totals are formatted through BigDecimal: 12.50 gives "12.5" and 100.0 gives "100".
        // toPlainString avoids the "1E+2" form that stripTrailingZeros leaves.
        OrderReceiptInfo(null, null, null, total?.toBigDecimal()?.stripTrailingZeros()?.toPlainString(), null, null, it)
    } ?: cached?.receipt, total?.let { OrderItemsInfo(null, it.toBigDecimal().stripTrailingZeros().toPlainString(), 0L, null, null) }
        ?: cached?.rsInfo).also { it.indexInResponse = cached?.indexInResponse ?: 0 }

/**
 * An OrderItem keeps the cached receipt and payment but takes its position from the response.
 */
internal fun OrderItem.toOrderDetails(indexInResponse: Int, cached: OrderDetails?): OrderDetails =
    orderDetails(id, createdAt, shopId, cached).also { it.indexInResponse = indexInResponse }

/**
 * The cached shop is kept only when its id matches; otherwise only the id is known. With no cache,
 * isExpanded is false and every cached field is null.
 */
private fun orderDetails(id: Int, openedAt: String?, shopId: Int, cached: OrderDetails?, receipt: OrderReceiptInfo? = cached?.receipt,
    payment: OrderItemsInfo? = cached?.rsInfo) = OrderDetails(
    id, openedAt, cached?.closedAt, cached?.moneyCashBack, cached?.bonusesCashBack, cached?.comment, cached?.rate,
    cached?.shop?.takeIf { it.id == shopId } ?: ShopEntity(shopId, null, null, null),
    cached?.staff, payment, receipt, cached?.promotions
).also { it.isExpanded = cached?.isExpanded ?: false }
