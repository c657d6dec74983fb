package views

import com.google.gson.annotations.SerializedName

/** What a view of an offer or article brought: the bonuses accrued (0 once collected) and the new balance. */
data class BalanceChangeResponse(
    @SerializedName("amount") val amount: Double,
    @SerializedName("balance") val balance: Double
)
