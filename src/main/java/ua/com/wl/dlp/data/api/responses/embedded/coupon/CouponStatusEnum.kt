/*
 * Names the one coupon status the app acts on.
 */
package ua.com.wl.dlp.data.api.responses.embedded.coupon

/**
 * A coupon's status as the server writes it; only ACTIVE is told apart (a coupon is usable only while active), any
 * other value reads as null.
 */
enum class CouponStatusEnum {
    ACTIVE
}
