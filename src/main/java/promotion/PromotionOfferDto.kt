/*
 * Gson model of a promotion offer; short_description maps to about, item to variant.
 */
package promotion

import com.google.gson.annotations.SerializedName as JsonKey
import offers.PromotionItem

data class PromotionOfferDto(
    @JsonKey("id") val id: Int,
    @JsonKey("name") val name: String,
    @JsonKey("short_description") val about: String,
    @JsonKey("item") val variant: PromotionItem?
)
