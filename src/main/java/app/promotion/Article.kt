package app.promotion

import com.google.gson.annotations.SerializedName

/**
 * One news article in full; bonuses_per_view are accrued once, on the consumer's first view.
 */
data class Article(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("publication_start_datetime") val publicationStartDatetime: String?,
    @SerializedName("bonuses_per_view") val amountPerView: Double?
)
