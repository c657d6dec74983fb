/*
 * Gson fills both fields from amount_from and reward; the getters below only rename them.
 */
package shop

import com.google.gson.annotations.SerializedName

/** Bonuses a receipt from this amount on brings. */
data class ReceiptReward(
    @SerializedName("amount_from") val amountFrom: Double,
    @SerializedName("reward") val reward: Double
) {
    /** The reward sheet's row reads the receipt's lower amount and its reward under these names. */
    val cashbackMin: Double get() = amountFrom
    /**
     * cashbackMax is the reward itself, not an amount bound: amount_from 100 and reward 5 read as
     * min 100, max 5.
     */
    val cashbackMax: Double get() = reward
}
