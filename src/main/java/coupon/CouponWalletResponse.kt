/*
 * Holds the single url Gson reads from the "url" key; equality, hash and text all use only that
 * value.
 */
package coupon

import com.google.gson.annotations.SerializedName as b_2

class CouponWalletResponse(
    @b_2("url")
    val url: String
) {
    override fun toString(): String {
        return "CouponWalletResponse(url=$url)"
    }

    override fun equals(other: Any?) = this === other || other is CouponWalletResponse && url == other.url

    override fun hashCode() = url.hashCode()
}
