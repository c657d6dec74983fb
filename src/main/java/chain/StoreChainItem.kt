package chain

import com.google.gson.annotations.SerializedName

/** A store chain in the chains list, with its shops. */
data class StoreChainItem<T>(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("shops") val items: List<T>
)
