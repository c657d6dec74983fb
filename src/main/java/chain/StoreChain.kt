package chain

import shop.ShopItem
import com.google.gson.annotations.SerializedName

/** One store chain with its shops. */
data class StoreChain(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("shops") val items: List<ShopItem>
)
