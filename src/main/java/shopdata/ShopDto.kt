package shopdata

import app.shop.ShopChainDto
import app.shop.ShopCityDto
import com.google.gson.annotations.SerializedName

/** A shop as the shops list returns it. */
data class ShopDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: ShopCityDto?,
    @SerializedName("shop_chain") val chain: ShopChainDto?,
    @SerializedName("is_pending") val isPending: Boolean?,
    @SerializedName("thumb_logo") val thumbLogoUrl: String?
)
