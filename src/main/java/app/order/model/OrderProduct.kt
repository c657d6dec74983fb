/*
 * Gson-mapped order product: each field binds to the JSON key named in its @SerializedName and
 * stays null when that key is missing.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

data class OrderProduct (

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("category")
    val category: OrderProductCategory? = null
) {
    /**
     * Read-only access to the private name, which is null if absent.
     */
    fun getName() = name
}
