package offer

import com.google.gson.annotations.SerializedName

/** A rubric of a shop's catalogue with the number of its offers. */
data class OfferShopItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("offers_count") val offersCount: Int
)
