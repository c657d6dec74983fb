/*
 * Holds one offer as read from JSON: id, name and an optional thumbnail. Equality and hashing
 * cover all three values.
 */
package app.order2

import com.google.gson.annotations.SerializedName

internal class OrderOfferDto(
    @field:SerializedName("id") val offerId: Int,
    @field:SerializedName("name") val offerName: String,
    @field:SerializedName("thumb_image") val thumbImage: String?,
) {
    /**
     * Uses the same fields as equals, so equal offers hash alike. A null thumbnail adds 0.
     */
    override fun hashCode(): Int {
        var result = offerId
        result = 31 * result + offerName.hashCode()
        result = 31 * result + (thumbImage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The thumbnail is printed under the label imageUrl.
        return "OrderOfferDto(id=$offerId, name=$offerName, imageUrl=$thumbImage)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderOfferDto) return false

        if (offerId != other.offerId) return false
        if (offerName != other.offerName) return false
        if (thumbImage != other.thumbImage) return false

        return true
    }
}
