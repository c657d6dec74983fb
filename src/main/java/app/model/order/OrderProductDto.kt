/*
 * Gson-mapped product inside an order; price stays a string, and the JSON photo field maps to the
 * nullable imageUrl.
 */
package app.model.order

import com.google.gson.annotations.SerializedName

data class OrderProductDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: String,
    @SerializedName("photo") val imageUrl: String?,
    @SerializedName("category") val category: app.model.order.OrderProductCategoryDto,
)
