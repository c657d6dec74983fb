/*
 * The closed set of results an ordering input can produce. Each table, address, comment, count,
 * payment, date-time, delivery, callback or banknote field has a data class wrapping its raw
 * value. Four objects stand for outcomes that carry no value.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

sealed class OrderingField {

    /**
     * The text-based cases hold nullable strings, so a field can be reported with no value.
     */
    data class NumberTable(val number: String?) : OrderingField()
    data class StreetName(val name: String?) : OrderingField()
    data class HouseNumber(val number: String?) : OrderingField()
    data class HouseEntrance(val entrance: String?) : OrderingField()
    data class FloorNumber(val number: String?) : OrderingField()
    data class IntercomCode(val code: String?) : OrderingField()
    data class OfficeNumber(val number: String?) : OrderingField()

    data class Comment(val comment: String?) : OrderingField()
    data class PersonsCount(val count: String?) : OrderingField()
    /**
     * The method defaults to null, so this case can be built before a method is chosen.
     */
    data class PaymentMethod(val method: PreOrderPaymentMethod? = null) : OrderingField()
    /**
     * This is the only string case whose values are non-null: both date and time must be supplied.
     */
    data class DateTime(val date: String, val time: String) : OrderingField()
    data class DeliveryType(val type: PreOrderDeliveryType) : OrderingField()
    data class OperatorCallback(val callback: PreOrderOperatorCallback) : OrderingField()
    data class PaymentBanknote(val banknote: String?) : OrderingField()
    object Skipped : OrderingField()
    object Unset : OrderingField()
    object Cleared : OrderingField()
    object Dismissed : OrderingField()
}
