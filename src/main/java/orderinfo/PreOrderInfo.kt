package orderinfo

import com.google.gson.annotations.SerializedName

/** A pre-order's shop block in the pre-orders list: the shop's title, the receipt's code and its status text. */
data class PreOrderInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("barcode") val barcode: String?,
    @SerializedName("status_label") val statusLabel: String?
)
