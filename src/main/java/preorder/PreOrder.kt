package preorder

import com.google.gson.annotations.SerializedName
import java.util.Locale
import orderinfo.PreOrderInfo

/** A pre-order in the pre-orders list. */
data class PreOrder(
    @SerializedName("id") val id: Int,
    @SerializedName("shop") val shopId: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("total") val total: Double?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("info") val info: PreOrderInfo? = null
) {
    /** The total as the card shows it in its currency text (two decimals), as the pre-order's page writes it. */
    val currency: String? get() = total?.let { String.format(Locale.US, "%.2f", it) }
}
