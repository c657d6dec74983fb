package order

import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderItem
import com.google.gson.annotations.SerializedName
import app.rating.RateOrderRequest
import app.order.model.OrderProductItem

/** One order in full, with its receipt lines. */
data class Order(
    @SerializedName("id") val id: Int,
    @SerializedName("shop") val shopId: Int,
    @SerializedName("status") val status: String?,
    @SerializedName("total") val total: Double?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("receipt") val receipt: List<PreOrderItem>?,
    @SerializedName("rate") val rate: Int? = null,
    @SerializedName("rate_comment") val rateComment: String? = null,
    @SerializedName("order_product_items") val orderProductItems: List<OrderProductItem>? = null
) {
    /** Its rating (value and comment) as the rate screen shows it, when it has one. */
    val rating: RateOrderRequest? get() = rate?.let { RateOrderRequest(it, rateComment.orEmpty()) }
}
