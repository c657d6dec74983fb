package shop

import app.shop.ShopChainDto
import app.shop.ShopCityDto
import app.shop2.ShopPermissions
import com.google.gson.annotations.SerializedName

/** One shop in full, as the shop details call returns it. */
data class Shop(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("about") val about: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: ShopCityDto?,
    @SerializedName("shop_chain") val chain: ShopChainDto?,
    @SerializedName("schedule") val schedule: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("is_pending") val isPending: Boolean?,
    @SerializedName("thumb_logo") val thumbLogoUrl: String?,
    @SerializedName("thumb_photo") val thumbPhotoUrl: String?,
    @SerializedName("permissions") val permissions: ShopPermissions? = null
)
