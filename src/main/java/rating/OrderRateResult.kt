package rating

import com.google.gson.annotations.SerializedName

/** The rating as stored after submitOrderRate. */
data class OrderRateResult(
    @SerializedName("order") val orderId: Int,
    @SerializedName("value") val value: Int?,
    @SerializedName("comment") val comment: String?
)
