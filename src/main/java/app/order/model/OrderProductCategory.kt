/*
 * Gson-mapped product category with nullable id and name from JSON.
 */
package app.order.model

import com.google.gson.annotations.SerializedName

data class OrderProductCategory (

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null
)
