/*
 * Gson-mapped offer inside a pre-order receipt line; its image URL may be absent.
 */
package preorder2

import com.google.gson.annotations.SerializedName as JsonKey

data class PreOrderOfferDto(
    @field:JsonKey("id") val id: Int,
    @field:JsonKey("name") val name: String,
    @field:JsonKey("thumb_image") val imageUrl: String?
)
