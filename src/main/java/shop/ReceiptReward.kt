package shop

import com.google.gson.annotations.SerializedName

/** Bonuses a receipt from this amount on brings. */
data class ReceiptReward(
    @SerializedName("amount_from") val amountFrom: Double,
    @SerializedName("reward") val reward: Double
)
