/*
 * Gson model of a business's feature switches, each JSON key bound to a nullable Boolean through
 * the aliased SerializedName annotation.
 */
package business.info

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Every flag is nullable, so a key missing from the JSON leaves null rather than false, and
 * callers must choose how to treat null.
 */
data class BusinessInfoPermissions(
    @JsonKey("promotion") val promotion: Boolean?,
    @JsonKey("coupon") val coupon: Boolean?,
    @JsonKey("happy_hours") val happyHours: Boolean?,
    @JsonKey("receipt_cashback") val receiptCashback: Boolean?,
    @JsonKey("birthday_reward") val birthdayReward: Boolean?,
    @JsonKey("shop_chain") val shopChain: Boolean?,
    @JsonKey("delivery_config") val deliveryConfig: Boolean?,
    @JsonKey("delivery_in_place") val deliveryInPlace: Boolean?,
    @JsonKey("payment_online") val paymentOnline: Boolean?,
    @JsonKey("table_reservation") val tableReservation: Boolean?,
    @JsonKey("offer_accessibility") val offerAccessibility: Boolean?,
    @JsonKey("save_to_apple_wallet") val saveToAppleWallet: Boolean?,
    @JsonKey("save_to_google_pay") val saveToGooglePay: Boolean?,
    @JsonKey("charity") val charity: Boolean?
)
