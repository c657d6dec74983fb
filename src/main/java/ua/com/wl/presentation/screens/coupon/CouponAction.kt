/*
 * Coupon actions; each is also a CouponState, so it fits wherever a coupon state is expected.
 */
package ua.com.wl.presentation.screens.coupon

/**
 * What the coupon screen asks of its view model besides loading: AddToWallet requests the coupon's
 * pass for the wallet.
 */
abstract class CouponAction : CouponState() {

    object AddToWallet : CouponAction()
}
