package balance

import com.google.gson.annotations.SerializedName

/** One change of the consumer's bonus balance: positive for an accrual, negative for a spending. */
data class BalanceHistoryItem(
    @SerializedName("id") val id: Int,
    @SerializedName("amount") val amount: Double,
    @SerializedName("reason") val reason: String?,
    @SerializedName("created_at") val date: String?
)
