package shop

import com.google.gson.annotations.SerializedName

/** A shop in the shops list with its distance from the position sent in Geo-Position (null without one). */
data class ShopItemWrapper<T>(
    @SerializedName("shop") val shop: T,
    @SerializedName("distance") val distance: Float?
)
