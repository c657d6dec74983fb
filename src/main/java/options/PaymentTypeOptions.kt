/*
 * Reads the checkout's choices from a Shop. fromShop picks the payment options for the delivery
 * type stored in openingHours, and build lists the delivery types the permissions allow. Each
 * returns the index of the current choice together with the option list, with titles from string
 * resources, so a picker can preselect.
 */
package options

import android.content.Context
import app.shop.model.Shop
import io.uployal.pro.R
import jallalia.JallaLiaPaymentOption
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

/** A payment method the checkout offers, with the title its picker shows. */
data class PaymentTypeOption(val title: String, val value: PreOrderPaymentMethod)

/** The checkout's choices, read from the shop's pre-order permissions and its current pre-order params. */
object PaymentTypeOptions {

    /** A way of getting the order the checkout offers, with the title its dialog shows. */
    data class DeliveryTypeOption(val title: String, val value: PreOrderDeliveryType)

    /**
     * The payment methods the shop takes for the chosen way of getting the order (a shop that names none takes
     * cash), and the index of the one chosen (0 when none is).
     */
    @JvmStatic
    fun fromShop(shop: Shop, context: Context): Pair<Int, List<PaymentTypeOption>> {
        val params = shop.openingHours
        val payment = shop.permissions?.preOrderPaymentOptions
        /**
         * The payment permission set follows the current delivery type; when no delivery type is
         * chosen, none applies.
         */
        val allowed: JallaLiaPaymentOption? = when (params?.deliveryType) {
            PreOrderDeliveryType.DELIVERY -> payment?.inDelivery
            PreOrderDeliveryType.TAKEAWAY -> payment?.inTakeaway
            PreOrderDeliveryType.IN_PLACE -> payment?.inPlace
            null -> null
        }
        val options = buildList {
            // The order is fixed as cash, card, online, so the indexes follow it: with only card
            // and online allowed, ONLINE is index 1.
            if (allowed?.byCash == true) add(PaymentTypeOption(context.getString(R.string.PAYMENT_CASH), PreOrderPaymentMethod.CASH))
            if (allowed?.byCard == true) add(PaymentTypeOption(context.getString(R.string.PAYMENT_CARD), PreOrderPaymentMethod.CARD))
            // Online needs both the per-type flag and a shop whose isOnlinePaymentAvailable is not
            // false; a null isOnlinePaymentAvailable counts as available.
            if (allowed?.online == true && shop.permissions?.isOnlinePaymentAvailable != false) {
                add(PaymentTypeOption(context.getString(R.string.PAYMENT_ONLINE), PreOrderPaymentMethod.ONLINE))
            }
        }.ifEmpty { listOf(PaymentTypeOption(context.getString(R.string.PAYMENT_CASH), PreOrderPaymentMethod.CASH)) }
        /**
         * A stored method missing from the list, or none at all, falls to index 0; for example, a
         * stored CARD with only cash allowed preselects cash.
         */
        return options.indexOfFirst { it.value == params?.paymentMethod }.coerceAtLeast(0) to options
    }

    /** The ways of getting the order the shop allows, and the index of the one chosen (-1 when none is). */
    @JvmStatic
    fun build(shop: Shop, context: Context): Pair<Int, List<DeliveryTypeOption>> {
        val permissions = shop.permissions
        val options = buildList {
            if (permissions?.isInPlaceAllowed == true) add(DeliveryTypeOption(context.getString(R.string.IN_PLACE), PreOrderDeliveryType.IN_PLACE))
            if (permissions?.isTakeawayAllowed == true) add(DeliveryTypeOption(context.getString(R.string.TAKEAWAY), PreOrderDeliveryType.TAKEAWAY))
            if (permissions?.isDeliveryAllowed == true) add(DeliveryTypeOption(context.getString(R.string.DELIVERY), PreOrderDeliveryType.DELIVERY))
        }
        // Unlike fromShop, there is no fallback here: no delivery type, or one that isn't allowed,
        // gives -1, and a shop that allows no type gives an empty list.
        return options.indexOfFirst { it.value == shop.openingHours?.deliveryType } to options
    }

    /** The same choice as [build], under the name the one-way check calls it. */
    @JvmStatic
    fun getShipmentTypes(shop: Shop, context: Context): Pair<Int, List<DeliveryTypeOption>> = build(shop, context)
}
