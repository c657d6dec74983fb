/*
 * Holds one cached order with its nested parts (rate, shop, staff, items, receipt, promotions);
 * only id is non-null. The two body properties are view state: toString and hashCode skip them
 * too, and a copy starts them at 0 and false.
 */
package orders

import orderinfo.OrderItemsInfo
import orderinfo.ShopEntity
import orderinfo.StaffEntity
import promotion.OrderPromotion
import rate.RateEntity
import receipt.OrderReceiptInfo

/**
 * One row of the orders table (the order history cache). indexInResponse and isExpanded are not part of
 * equals or copy.
 */
data class OrderDetails(
    @JvmField val id: Int,
    @JvmField val openedAt: String?,
    @JvmField val closedAt: String?,
    @JvmField val moneyCashBack: String?,
    @JvmField val bonusesCashBack: Long?,
    @JvmField val comment: String?,
    @JvmField val rate: RateEntity?,
    @JvmField val shop: ShopEntity?,
    @JvmField val staff: StaffEntity?,
    @JvmField val rsInfo: OrderItemsInfo?,
    @JvmField val receipt: OrderReceiptInfo?,
    @JvmField val promotions: List<OrderPromotion>?
) {
    @JvmField var indexInResponse: Int = 0
    /**
     * Kotlin gives this property the Java accessors isExpanded() and setExpanded().
     */
    var isExpanded: Boolean = false
}
