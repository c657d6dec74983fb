package preorder

import preorder2.PreOrderReceiptDto
import com.google.gson.annotations.SerializedName
import payment.PreOrderPaymentDto
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams

/** One pre-order in full, as creating or fetching it returns it. */
data class PreOrder2(
    @SerializedName("id") val id: Int,
    @SerializedName("shop") val shopId: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("total") val total: Double?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("readiness_date") val readinessDate: String?,
    @SerializedName("readiness_time") val readinessTime: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("receipt") val receipts: List<PreOrderReceiptDto>?,
    @SerializedName("info") val params: PreOrderParams? = null,
    @SerializedName("payment") val payment: PreOrderPaymentDto? = null
)
