package balance

import com.google.gson.annotations.SerializedName

/**
 * One change of the consumer's bonus balance: positive for an accrual, negative for a spending; operationType is
 * the server's operation name (OFFER_VIEW, NEWS_ITEM_VIEW, DONATION, PAYMENT, ...).
 */
data class BalanceHistoryItem(
    @SerializedName("id") val id: Int,
    @SerializedName("amount") val amount: Double,
    @SerializedName("operation_type") val operationType: String?,
    @SerializedName("comment") val description: String?,
    @SerializedName("created_at") val date: String?
)
