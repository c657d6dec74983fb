/*
 * Carries the services a shop allows, as nullable values that all default to null. These include
 * cashback, booking, pre-order, delivery, takeaway, in-place and online-payment flags, pre-order
 * options, prices and schedules, reservation settings, and reward and happy-hours flags. Equality,
 * hashing and the printed form cover all seventeen constructor values. The companion create builds
 * an instance by passing its arguments to the constructor in the same order.
 */
package app.shop2

import reservation.ShopReservationConfiguration
import reservation.ShopReservationWorkSchedule
import jallalia.PreOrderDeliveryOptions
import jallalia.PreOrderPaymentOptions
import jallalia.JallaLiaDeliveryPrice
import jallalia.JallaLiaSchedule

/**
 * Информация о разрешенных услугах.
 */
class ShopPermissions(
    val cashBack: Int? = null,

    val isBookingAllowed: Boolean? = null,
    val isPreOrderAllowed: Boolean? = null,
    val isDeliveryAllowed: Boolean? = null,
    val isTakeawayAllowed: Boolean? = null,
    val isInPlaceAllowed: Boolean? = null,
    val isOnlinePaymentAvailable: Boolean? = null,
    val preOrderPaymentOptions: PreOrderPaymentOptions? = null,
    val preOrderDeliveryOptions: PreOrderDeliveryOptions? = null,
    val preOrderDeliveryMinimalAmount: String? = null,

    val preOrderDeliveryPossiblePrices: List<JallaLiaDeliveryPrice>? = null,
    val preOrderAvailableWorkSchedule: List<JallaLiaSchedule>? = null,

    val reservationConfiguration: ShopReservationConfiguration? = null,
    val reservationWorkSchedule: List<ShopReservationWorkSchedule>? = null,

    val rewardReceipt: Boolean? = null,
    val rewardRegular: Boolean? = null,

    val happyHours: Boolean? = null
) {
    /** The flags under the names the shop screen reads them by. */
    val isRewardReceipt get() = rewardReceipt
    /**
     * Returns the stored value each time it is read, nullable as before. It is not a separate
     * field and is left out of equals and hashCode.
     */
    val isRewardRegular get() = rewardRegular
    val isHappyHours get() = happyHours

    /**
     * Compares all seventeen values one by one and returns false at the first difference. Two
     * instances where everything is null are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopPermissions) return false

        if (cashBack != other.cashBack) return false
        if (isBookingAllowed != other.isBookingAllowed) return false
        if (isPreOrderAllowed != other.isPreOrderAllowed) return false
        if (isDeliveryAllowed != other.isDeliveryAllowed) return false
        if (isTakeawayAllowed != other.isTakeawayAllowed) return false
        if (isInPlaceAllowed != other.isInPlaceAllowed) return false
        if (isOnlinePaymentAvailable != other.isOnlinePaymentAvailable) return false
        if (preOrderPaymentOptions != other.preOrderPaymentOptions) return false
        if (preOrderDeliveryOptions != other.preOrderDeliveryOptions) return false
        // The minimal amount is compared as text, not as a number.
        if (preOrderDeliveryMinimalAmount != other.preOrderDeliveryMinimalAmount) return false
        // List equality is element by element and depends on order, so the same prices in a
        // different order make the instances unequal. Nested types are compared through their own
        // equals.
        if (preOrderDeliveryPossiblePrices != other.preOrderDeliveryPossiblePrices) return false
        if (preOrderAvailableWorkSchedule != other.preOrderAvailableWorkSchedule) return false
        if (reservationConfiguration != other.reservationConfiguration) return false
        if (reservationWorkSchedule != other.reservationWorkSchedule) return false
        if (rewardReceipt != other.rewardReceipt) return false
        if (rewardRegular != other.rewardRegular) return false
        if (happyHours != other.happyHours) return false

        return true
    }

    /**
     * Must cover the same values as equals, so that equal instances hash alike. A field added to
     * one must also be added to the other.
     */
    override fun hashCode(): Int {
        // Starts from cashBack's hash, or from 0 when it is null. Each later value is mixed in as
        // 31 times the running result plus its hash, with 0 for null.
        var result = cashBack?.hashCode() ?: 0
        result = 31 * result + (isBookingAllowed?.hashCode() ?: 0)
        result = 31 * result + (isPreOrderAllowed?.hashCode() ?: 0)
        result = 31 * result + (isDeliveryAllowed?.hashCode() ?: 0)
        result = 31 * result + (isTakeawayAllowed?.hashCode() ?: 0)
        result = 31 * result + (isInPlaceAllowed?.hashCode() ?: 0)
        result = 31 * result + (isOnlinePaymentAvailable?.hashCode() ?: 0)
        result = 31 * result + (preOrderPaymentOptions?.hashCode() ?: 0)
        result = 31 * result + (preOrderDeliveryOptions?.hashCode() ?: 0)
        result = 31 * result + (preOrderDeliveryMinimalAmount?.hashCode() ?: 0)
        result = 31 * result + (preOrderDeliveryPossiblePrices?.hashCode() ?: 0)
        result = 31 * result + (preOrderAvailableWorkSchedule?.hashCode() ?: 0)
        result = 31 * result + (reservationConfiguration?.hashCode() ?: 0)
        result = 31 * result + (reservationWorkSchedule?.hashCode() ?: 0)
        result = 31 * result + (rewardReceipt?.hashCode() ?: 0)
        result = 31 * result + (rewardRegular?.hashCode() ?: 0)
        result = 31 * result + (happyHours?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested options, schedules and lists print through their own toString.
     */
    override fun toString(): String {
        return "ShopPermissions(" +
            "cashBack=$cashBack, " +
            "isBookingAllowed=$isBookingAllowed, " +
            "isPreOrderAllowed=$isPreOrderAllowed, " +
            "isDeliveryAllowed=$isDeliveryAllowed, " +
            "isTakeawayAllowed=$isTakeawayAllowed, " +
            "isInPlaceAllowed=$isInPlaceAllowed, " +
            "isOnlinePaymentAvailable=$isOnlinePaymentAvailable, " +
            "preOrderPaymentOptions=$preOrderPaymentOptions, " +
            "preOrderDeliveryOptions=$preOrderDeliveryOptions, " +
            "preOrderDeliveryMinimalAmount=$preOrderDeliveryMinimalAmount, " +
            "preOrderDeliveryPossiblePrices=$preOrderDeliveryPossiblePrices, " +
            "preOrderAvailableWorkSchedule=$preOrderAvailableWorkSchedule, " +
            "reservationConfiguration=$reservationConfiguration, " +
            "reservationWorkSchedule=$reservationWorkSchedule, " +
            "rewardReceipt=$rewardReceipt, " +
            "rewardRegular=$rewardRegular, " +
            "happyHours=$happyHours)"
    }

    companion object {
        /**
         * Takes the same parameters as the constructor, with the same null defaults. Callers can
         * pass only what they know, by name.
         */
        fun create(
            cashBack: Int? = null,

            isBookingAllowed: Boolean? = null,
            isPreOrderAllowed: Boolean? = null,
            isDeliveryAllowed: Boolean? = null,
            isTakeawayAllowed: Boolean? = null,
            isInPlaceAllowed: Boolean? = null,
            isOnlinePaymentAvailable: Boolean? = null,
            preOrderPaymentOptions: PreOrderPaymentOptions? = null,
            preOrderDeliveryOptions: PreOrderDeliveryOptions? = null,
            preOrderDeliveryMinimalAmount: String? = null,
            preOrderDeliveryPossiblePrices: List<JallaLiaDeliveryPrice>? = null,
            preOrderAvailableWorkSchedule: List<JallaLiaSchedule>? = null,
            reservationConfiguration: ShopReservationConfiguration? = null,
            reservationWorkSchedule: List<ShopReservationWorkSchedule>? = null,

            rewardReceipt: Boolean? = null,
            rewardRegular: Boolean? = null,
            happyHours: Boolean? = null
        ): ShopPermissions {
            // The arguments are passed by position, so this order must match the constructor
            // exactly. Swapping two Boolean? parameters would still compile but would set the
            // wrong flag.
            return ShopPermissions(
                cashBack,
                isBookingAllowed, isPreOrderAllowed, isDeliveryAllowed, isTakeawayAllowed, isInPlaceAllowed,
                isOnlinePaymentAvailable, preOrderPaymentOptions, preOrderDeliveryOptions, preOrderDeliveryMinimalAmount,
                preOrderDeliveryPossiblePrices, preOrderAvailableWorkSchedule,
                reservationConfiguration, reservationWorkSchedule,
                rewardReceipt, rewardRegular, happyHours
            )
        }
    }
}
