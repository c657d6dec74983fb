package app.promotion

import com.google.gson.annotations.SerializedName as JsonKey
import app.shop.model.Shop
import dto.DatesRangeDto
import promotion.PromotionCriteriaDto
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum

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

    // The names the promotion lists, their row binding and the promotion screen read: the fields above under
    // those names, and the ones the promotion's JSON also carries (absent ones stay null; no percent reads as 0).
    val id get() = promotionId
    val name get() = title
    val subtitle get() = shortDescription
    val imageUrl get() = image
    val imageSource get() = thumbImage
    @JsonKey("type") val type: PromotionTypeEnum? = null
    @JsonKey("description") val description: String? = null
    @JsonKey("is_single_usage") val isSingleUsage: Boolean? = null
    @JsonKey("percent") private val percentValue: String? = null
    @JsonKey("criteria") private val criteriaValue: PromotionCriteriaDto? = null
    val percent get() = percentValue ?: "0"
    val discountValue get() = percent
    /** The dates the promotion runs (its criteria's range, else its publication dates) and the receipt minimum. */
    val criteria get() = Criteria(criteriaValue?.datesRange ?: DatesRangeDto(publicationStartDatetime, publicationEndDate), criteriaValue?.receiptTotalPrice)
    class Criteria(val dateRange: DatesRangeDto?, val receiptTotalPrice: String?)
    val isDiscount get() = type?.name?.endsWith("DISCOUNT") == true
    val isReceipt get() = type?.name?.startsWith("RECEIPT") == true
    val isCategory get() = type?.name?.startsWith("CATEGORY") == true
    val isOffer get() = type != null && !isReceipt && !isCategory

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
        // A missing image contributes 0 to the hash.
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + publicationStartDatetime.hashCode()
        result = 31 * result + publicationEndDate.hashCode()
        return result
    }
}
