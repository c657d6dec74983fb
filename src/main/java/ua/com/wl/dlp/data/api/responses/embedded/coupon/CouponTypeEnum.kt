/*
 * Separates money coupons from use-count coupons.
 */
package ua.com.wl.dlp.data.api.responses.embedded.coupon

/**
 * A coupon's kind as the server writes it: VALUABLE holds an amount of money, QUANTITATIVE a number of uses. Any
 * other value reads as null.
 */
enum class CouponTypeEnum {
    VALUABLE,
    QUANTITATIVE
}
