/*
 * Holds the promotions filter choices (shop id, promo type and sort order) and parcels them by
 * hand. The write and read methods must stay in step, field by field.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoType

/**
 * The defaults give no shop, no type and PERCENT_DESC ordering.
 */
@Keep
data class PromotionsFilter(
    val shopId: Int? = null,
    val promoType: PromoType? = null,
    val promoOrderBy: PromoOrderBy? = PromoOrderBy.PERCENT_DESC
) : Parcelable {

    /**
     * Each field is written as an int flag (0 for absent, 1 for present), followed by the value if
     * present, with enums written by name. For example, a null shopId, OFFER_DISCOUNT and
     * PERCENT_DESC write 0, 1, "OFFER_DISCOUNT", 1, "PERCENT_DESC".
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (shopId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(shopId)
        }
        if (promoType == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(promoType.name)
        }
        if (promoOrderBy == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(promoOrderBy.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromotionsFilter> {
        /**
         * Reads follow the write order exactly. Renaming an enum constant makes valueOf throw for
         * parcels written under the old name.
         */
        override fun createFromParcel(parcel: Parcel): PromotionsFilter {
            // Each value is preceded by a presence flag
            return PromotionsFilter(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else PromoType.valueOf(parcel.readString()!!),
                if (parcel.readInt() != 0) PromoOrderBy.valueOf(parcel.readString()!!) else null
            )
        }

        override fun newArray(size: Int): Array<PromotionsFilter?> {
            return arrayOfNulls(size)
        }
    }
}
