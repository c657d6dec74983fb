package offer

import com.google.gson.annotations.SerializedName
import common.Permission

/** An offer (a product) in the offers list. */
data class Offer(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: Double?,
    @SerializedName("rubric") val rubricId: Int?,
    @SerializedName("is_promo") val isPromo: Boolean?,
    @SerializedName("is_novelty") val isNovelty: Boolean?,
    @SerializedName("in_favourite") val isFavourite: Boolean?,
    @SerializedName("thumb_image") val thumbImageUrl: String?,
    @SerializedName("permissions") val permissions: Permission? = null
)
