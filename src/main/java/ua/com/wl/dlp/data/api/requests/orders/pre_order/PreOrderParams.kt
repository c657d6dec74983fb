/*
 * Describes the body of a pre-order request for Gson serialization. Each property carries the JSON
 * key it is written under. The three nested enums fix the exact strings sent for delivery type,
 * payment method and operator callback. Builder keeps mutable defaults for assembling these
 * values.
 */
package ua.com.wl.dlp.data.api.requests.orders.pre_order

import com.google.gson.annotations.SerializedName as JsonKey

data class PreOrderParams constructor(
    @JsonKey("delivery_type") val deliveryType: DeliveryType,
    @JsonKey("street") val streetName: String?,
    @JsonKey("house_number") val houseNumber: String?,
    @JsonKey("entrance") val houseEntrance: String?,
    @JsonKey("intercom") val intercomCode: String?,
    @JsonKey("floor") val floorNumber: String?,
    @JsonKey("office_number") val officeNumber: String?,
    @JsonKey("table_number") val tableNumber: String?,
    @JsonKey("persons_quantity") val personsCount: Int?,
    @JsonKey("payment_method") val paymentMethod: PaymentMethod,
    @JsonKey("payment_banknote") val paymentBanknote: String?,
    @JsonKey("operator_call") val operatorCallback: OperatorCallback
) {

    /**
     * Gson takes each constant's annotation as its JSON text, and value repeats that text for code
     * that builds strings itself.
     */
    enum class DeliveryType(val value: String) {
        @JsonKey("DELIVERY")
        DELIVERY("DELIVERY"),
        @JsonKey("TAKEAWAY")
        TAKEAWAY("TAKEAWAY"),
        @JsonKey("IN_PLACE")
        IN_PLACE("IN_PLACE")
    }

    enum class PaymentMethod(val value: String) {
        @JsonKey("CASH")
        CASH("CASH"),
        /**
         * The Kotlin name CARD differs from its wire form, so both Gson and value produce BY_CARD
         * here.
         */
        @JsonKey("BY_CARD")
        CARD("BY_CARD"),
        @JsonKey("ONLINE")
        ONLINE("ONLINE"),
    }

    enum class OperatorCallback(val value: String) {
        @JsonKey("WAITING")
        WAITING("WAITING"),
        @JsonKey("NOT_NEED")
        NOT_NEED("NOT_NEED")
    }

    class Builder {
        /**
         * Defaults are takeaway, no address, one person, cash and a waiting callback, so a caller
         * sets only what differs.
         */
        var deliveryType: DeliveryType = DeliveryType.TAKEAWAY
        var street: String? = null
        var houseNumber: String? = null
        var entrance: String? = null
        var intercom: String? = null
        var floor: String? = null
        var officeNumber: String? = null
        var tableNumber: String? = null
        /**
         * This field is non-null with a default of 1, while personsCount in the request is
         * nullable.
         */
        var personsQuantity: Int = 1
        var paymentMethod: PaymentMethod = PaymentMethod.CASH
        var paymentBanknote: String? = null
        var operatorCallback: OperatorCallback = OperatorCallback.WAITING
    }

}
