/*
 * Gson-mapped category of an ordered product, with numeric id and name.
 */
package app.model.order

import com.google.gson.annotations.SerializedName

data class OrderProductCategoryDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
)
