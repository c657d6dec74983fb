/*
 * Carries pre-order parameters for Gson: a delivery type, street address details, table number and
 * persons count, payment status, method and banknote, and an operator-callback choice, each mapped
 * to a snake_case JSON key and defaulting to null.
 */
package preorder

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.PreOrderDeliveryTypeEnum
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.PreOrderOperatorCallbackEnum
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.PreOrderPaymentMethodEnum
import ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.payment.PreOrderPaymentStatusEnum

/**
 * Only deliveryType is public; the others are private, yet Gson still fills and writes them
 * through field reflection, and the generated equals, hashCode and toString include them. Several
 * keys differ from property names, such as entrance for houseEntrance.
 */
data class PreOrderParamsDto(
    @SerializedName("delivery_type") val deliveryType: PreOrderDeliveryTypeEnum? = null,
    @SerializedName("street") private val streetName: String? = null,
    @SerializedName("house_number") private val houseNumber: String? = null,
    @SerializedName("entrance") private val houseEntrance: String? = null,
    @SerializedName("intercom") private val intercomCode: String? = null,
    @SerializedName("floor") private val floorNumber: Int? = null,
    @SerializedName("office_number") private val officeNumber: String? = null,

    @SerializedName("table_number") private val tableNumber: String? = null,
    @SerializedName("persons_quantity") private val personsCount: Int? = null,

    @SerializedName("payment_status") private val paymentStatus: PreOrderPaymentStatusEnum? = null,
    @SerializedName("payment_method") private val paymentMethod: PreOrderPaymentMethodEnum? = null,
    @SerializedName("payment_banknote") private val paymentBanknote: String? = null,

    @SerializedName("operator_call") private val operatorCallback: PreOrderOperatorCallbackEnum? = null
)
