package order

import com.google.gson.annotations.SerializedName

/** An order in the orders list. */
data class OrderItem(
    @SerializedName("id") val id: Int,
    @SerializedName("shop") val shopId: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("total") val total: Double?,
    @SerializedName("created_at") val createdAt: String?
)
