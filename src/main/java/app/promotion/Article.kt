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
) {
    /** The article's body (HTML), under the name the article screen reads. */
    val content: String? get() = text

    /** When it was published, as the server writes it. */
    val date: String? get() = publicationStartDatetime

    /** The view bonus is still to collect: an article already viewed comes back with no amount. */
    val isBonusesAvailable: Boolean get() = (amountPerView ?: 0.0) > 0.0

    /** The view bonus as the button shows it: whole amounts without a fraction. */
    val bonuses: String?
        get() = amountPerView?.let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
}
