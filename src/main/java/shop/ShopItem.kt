package shop

import app.shop.ShopCityDto
import app.shop2.ShopPermissions
import dto.LocationDto
import com.google.gson.annotations.SerializedName

/** A shop as listed inside a store chain. */
data class ShopItem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("city") val city: ShopCityDto?,
    @SerializedName("schedule") val schedule: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("is_pending") val isPending: Boolean?,
    @SerializedName("thumb_logo") val thumbLogoUrl: String?,
    @SerializedName("thumb_photo") val thumbPhotoUrl: String?,
    @SerializedName("location") val location: LocationDto? = null,
    @SerializedName("permissions") val permissions: ShopPermissions? = null,
    @SerializedName("thumb_photos") val thumbPhotoUrls: List<String>? = null
)
