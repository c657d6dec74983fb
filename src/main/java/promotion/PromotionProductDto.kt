/*
 * Gson model of a promoted product; the JSON price field lands, as a String, in about.
 */
package promotion

import com.google.gson.annotations.SerializedName as JsonKey
import category.ProductCategory

data class PromotionProductDto(
    @JsonKey("id") val id: Int,
    @JsonKey("category") val productCategory: ProductCategory?,
    @JsonKey("name") val name: String,
    @JsonKey("price") val about: String,
    @JsonKey("photo") val photo: String?
)
