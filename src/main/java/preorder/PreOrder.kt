package preorder

import com.google.gson.annotations.SerializedName
import orderinfo.PreOrderInfo

/** A pre-order in the pre-orders list. */
data class PreOrder(
    @SerializedName("id") val id: Int,
    @SerializedName("shop") val shopId: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("total") val total: Double?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("info") val info: PreOrderInfo? = null
)
