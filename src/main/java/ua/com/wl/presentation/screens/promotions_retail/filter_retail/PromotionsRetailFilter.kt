/*
 * Carries the retail promotion filter: an optional shop id, an optional promotion type and a sort
 * order that defaults to PERCENT_DESC. It is Parcelable so it can travel in navigation Bundles.
 * writeToParcel and CREATOR must keep the same field order and the same flag layout.
 */
package ua.com.wl.presentation.screens.promotions_retail.filter_retail

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType

@Keep
data class PromotionsRetailFilter(
    val shopId: Int? = null,
    val overallType: PromoOverallType? = null,
    val promoOrderBy: PromoOrderBy? = PromoOrderBy.PERCENT_DESC
) : Parcelable {

    /**
     * Each field is written as a flag, 0 for null or 1 followed by the value, with enums written
     * by name. For example, shopId 5 with the other fields null writes 1, 5, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (shopId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(shopId)
        }
        if (overallType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(overallType.name)
        }
        if (promoOrderBy == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(promoOrderBy.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionsRetailFilter> {
        override fun createFromParcel(parcel: Parcel): PromotionsRetailFilter {
            // Arguments are evaluated left to right, so the reads follow the write order. valueOf
            // throws if a stored name no longer matches an enum constant.
            return PromotionsRetailFilter(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else PromoOverallType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else PromoOrderBy.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PromotionsRetailFilter?> {
            return arrayOfNulls(size)
        }
    }
}
