/*
 * Immutable value holding pre-order details: timing, delivery type and address parts, table,
 * persons, payment and operator callback choices. Every field is nullable with a null default, so
 * partial answers can be held and later filled in with copy().
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

/**
 * Counts, bonus amount and banknote are kept as strings, so nothing here checks that they are
 * numeric.
 */
data class JallaLiaParams(
    val date: String? = null,
    val time: String? = null,
    val comment: String? = null,
    val deliveryType: PreOrderDeliveryType? = null,
    val streetName: String? = null,
    val houseNumber: String? = null,
    val houseEntrance: String? = null,
    val intercomCode: String? = null,
    val floorNumber: String? = null,
    val officeNumber: String? = null,
    val tableNumber: String? = null,
    val personsCount: String? = null,
    val paymentMethod: PreOrderPaymentMethod? = null,
    val useBonuses: Boolean? = null,
    val bonusesAmount: String? = null,
    val paymentBanknote: String? = null,
    val operatorCallback: PreOrderOperatorCallback? = null
)
