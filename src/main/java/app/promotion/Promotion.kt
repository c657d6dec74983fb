package app.promotion

import com.google.gson.annotations.SerializedName as JsonKey
import app.shop.model.Shop

/**
 * API model for a promotion; each property is read from the JSON key named in its annotation, and
 * only image may be absent.
 */
class Promotion(

    @JsonKey("id")
    val promotionId: Int,

    @JsonKey("name")
    val title: String,

    @JsonKey("short_description")
    val shortDescription: String,

    @JsonKey("image")
    val image: String?,

    @JsonKey("thumb_image")
    val thumbImage: String,

    @JsonKey("publication_start_datetime")
    val publicationStartDatetime: String,

    @JsonKey("publication_end_date")
    val publicationEndDate: String,

    @JsonKey("shops")
    val shops: List<Shop>,
) {

    // Equality ignores the short description, thumbnail and shops
    override fun equals(other: Any?): Boolean {
        // Image is compared directly, so two promotions without an image match on that field.
        return other is Promotion &&
            promotionId == other.promotionId &&
            title == other.title &&
            image == other.image &&
            publicationStartDatetime == other.publicationStartDatetime &&
            publicationEndDate == other.publicationEndDate
    }

    /**
     * Standard 31-multiplier hash; each step folds one field into the running result.
     */
    override fun hashCode(): Int {
        var result = promotionId
        result = 31 * result + title.hashCode()
        result = 31 * result + shortDescription.hashCode()
        // A missing image contributes 0 to the hash.
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + publicationStartDatetime.hashCode()
        result = 31 * result + publicationEndDate.hashCode()
        return result
    }
}
