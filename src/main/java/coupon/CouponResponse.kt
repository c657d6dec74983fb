/*
 * Maps a coupon JSON object onto fields through Gson's SerializedName, imported as b_2, and
 * derives the states a coupon screen reads. isExpired, isActive and isUsed combine into isUsable
 * and the expired/used flags. usageProgress pairs spent against available amounts by coupon type
 * before handing them to p.t. The derived getters keep no state, so each read recomputes, and
 * isExpired rechecks the clock every time.
 */
package coupon

import dto.DatesRangeDto
import com.google.gson.annotations.SerializedName as b_2
import java.util.Calendar
import kotlin.reflect.p
import offer.Offer
import shop.Shop
import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponStatusEnum
import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponTypeEnum
import ua.com.wl.utils.compareTimes
import ua.com.wl.utils.formatDate

class CouponResponse(
    @b_2("id")
    val id: Int,

    @b_2("type")
    val type: CouponTypeEnum?,

    @b_2("status")
    val status: CouponStatusEnum?,

    @b_2("name")
    val name: String,

    @b_2("barcode")
    val barcode: String,

    @b_2("image")
    val imageUrl: String?,

    @b_2("description")
    val description: String,

    @b_2("used")
    val isUsed: Boolean,

    @b_2("count_used")
    val usedCount: Int,

    @b_2("money_spent")
    val moneySpent: String,

    @b_2("count_available")
    val countAvailable: Int?,

    @b_2("monetary_available")
    val moneyAvailable: String?,

    @b_2("date_range")
    val datesRange: DatesRangeDto?,

    @b_2("offer")
    val relatedOffer: Offer,

    @b_2("shops")
    val relatedShops: List<Shop>,

    @b_2("is_disposable")
    val isDisposable: Boolean,

    @b_2("money_left")
    val moneyLeft: String,
) {

    /**
     * Compares all eighteen fields. relatedOffer and each element of relatedShops match only as
     * far as Offer's and Shop's own equals allow; the list must also match in order.
     */
    override fun equals(other: Any?) = this === other
        || other is CouponResponse
        && id == other.id
        && type == other.type
        && status == other.status
        && name == other.name
        && barcode == other.barcode
        && imageUrl == other.imageUrl
        && description == other.description
        && isUsed == other.isUsed
        && usedCount == other.usedCount
        && moneySpent == other.moneySpent
        && countAvailable == other.countAvailable
        && moneyAvailable == other.moneyAvailable
        && datesRange == other.datesRange
        && relatedOffer == other.relatedOffer
        && relatedShops == other.relatedShops
        && isDisposable == other.isDisposable
        && moneyLeft == other.moneyLeft

    /**
     * Starts from the raw id. usedCount is added directly, the booleans count as 1 or 0, and
     * nullable fields contribute 0 when null. Each step multiplies by 31, with overflow wrapping.
     */
    override fun hashCode() = id.times(31)
        .plus(type.hashCode()).times(31)
        .plus(status.hashCode()).times(31)
        .plus(name.hashCode()).times(31)
        .plus(barcode.hashCode()).times(31)
        .plus(imageUrl.hashCode()).times(31)
        .plus(description.hashCode()).times(31)
        .plus(if (isUsed) 1 else 0).times(31)
        .plus(usedCount).times(31)
        .plus(moneySpent.hashCode()).times(31)
        .plus(countAvailable.hashCode()).times(31)
        .plus(moneyAvailable.hashCode()).times(31)
        .plus(datesRange.hashCode()).times(31)
        .plus(relatedOffer.hashCode()).times(31)
        .plus(relatedShops.hashCode()).times(31)
        .plus(if (isDisposable) 1 else 0).times(31)
        .plus(moneyLeft.hashCode())

    override fun toString(): String {
        return "CouponResponse(id=$id, type=$type, status=$status, name=$name, " +
            "barcode=$barcode, imageUrl=$imageUrl, description=$description, isUsed=$isUsed, " +
            "usedCount=$usedCount, moneySpent=$moneySpent, countAvailable=$countAvailable, " +
            "moneyAvailable=$moneyAvailable, datesRange=$datesRange, " +
            "relatedOffer=$relatedOffer, relatedShops=$relatedShops, isDisposable=$isDisposable, moneyLeft=$moneyLeft)"
    }

    /**
     * A QUANTITATIVE coupon is always limited, and a VALUABLE one only when it is not disposable.
     * A null or any other type counts as unlimited.
     */
    val isLimited: Boolean
        get() = when (type) {
            CouponTypeEnum.VALUABLE -> !isDisposable
            CouponTypeEnum.QUANTITATIVE -> true
            else -> false
        }

    // checks the upper date of the range against today's date
    val isExpired: Boolean
        get() = datesRange
            ?.let {
                // Takes today from Calendar's current instant and formats it with the same pattern
                // used to read the range's upper bound. With no datesRange at all, the coupon
                // never counts as expired.
                val calendar = Calendar.getInstance()
                compareTimes("yyyy-MM-dd", it.upper, formatDate("yyyy-MM-dd", calendar.time)).before()
            }
            ?: false

    /**
     * Usable only when all three hold: not used, status ACTIVE, and not expired.
     */
    val isUsable: Boolean
        get() = !isUsed && isActive && !isExpired

    /**
     * A null or non-ACTIVE status makes the coupon inactive, and therefore unusable.
     */
    val isActive: Boolean
        get() = status == CouponStatusEnum.ACTIVE

    val isExpiredOrUsed: Boolean
        get() = isExpired || isUsed

    val isExpiredNotUsed: Boolean
        get() = isExpired && !isUsed

    /** The amounts under the names the coupon screen's binding reads: a disposable valuable coupon shows its sum. */
    val isSum: Boolean
        get() = isDisposable
    val totalAmount: String?
        get() = moneyAvailable
    val usedAmount: String
        get() = moneySpent
    val usageLimit: Int?
        get() = countAvailable

    /** The dates the coupon is valid between, under the name the coupon screen reads. */
    val dateRange: DatesRangeDto?
        get() = datesRange

    // spent and available amounts depend on the coupon type
    val usageProgress: Float
        get() = when (type) {
            // A disposable VALUABLE coupon yields no pair, so its progress falls through to 0f.
            CouponTypeEnum.VALUABLE -> when (isDisposable) {
                // The strings are parsed as floats, then truncated: "12.75" becomes 12. A null
                // moneyAvailable gives a null second element. A moneySpent that is not numeric
                // makes toFloat throw NumberFormatException.
                false -> moneySpent.toFloat().toInt() to moneyAvailable?.toFloat()?.toInt()
                else -> null
            }
            // Counts are used as they are, and countAvailable may be null. Any other or null type
            // also ends at 0f.
            CouponTypeEnum.QUANTITATIVE -> usedCount to countAvailable
            else -> null
        }?.let { (spent, available) -> p.t(spent, available) } ?: 0f
}
