package rating

import com.google.gson.annotations.SerializedName

/** The consumer's rating of an order; value is null while the order is not rated yet. */
data class OrderRate(
    @SerializedName("order") val orderId: Int,
    @SerializedName("value") val value: Int?,
    @SerializedName("comment") val comment: String?
)
