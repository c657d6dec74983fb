/*
 * Maps a shop record from JSON through Gson, binding the keys id, name and thumb_logo to private
 * fields; equality, hashing and text output all use exactly those three fields.
 */
package app.booking

import com.google.gson.annotations.SerializedName as b_2

class BookedShop {
    @b_2("id")
    private var shopId: Int = 0

    @b_2("name")
    private var shopName: String? = null

    @b_2("thumb_logo")
    private var thumbLogoUrl: String? = null

    /**
     * Checks identity, then type, then id, name and logo URL in turn, returning false at the first
     * mismatch; two null names or two null logos count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other === this) true
        else if (other !is BookedShop) false
        else if (other.shopId != shopId) false
        else if (other.shopName != shopName) false
        else other.thumbLogoUrl == thumbLogoUrl
    }

    /**
     * A null name or logo contributes zero, consistent with equals, which
     * accepts such an instance.
     */
    override fun hashCode(): Int {
        var result = shopId
        result = (31 * result) + (shopName?.hashCode() ?: 0)
        result = (31 * result) + (thumbLogoUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookedShopDto(id=$shopId, name=$shopName, thumbLogoUrl=$thumbLogoUrl)"
    }
}
