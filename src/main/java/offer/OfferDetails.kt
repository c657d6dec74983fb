package offer

import com.google.gson.annotations.SerializedName
import common.Permission

/** One offer in full; bonuses_per_view are accrued once, on the first view. */
data class OfferDetails(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("rubric") val rubricId: Int?,
    @SerializedName("in_favourite") val isFavourite: Boolean?,
    @SerializedName("bonuses_per_view") val amountPerView: Double?,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("permissions") val permissions: Permission? = null
)
