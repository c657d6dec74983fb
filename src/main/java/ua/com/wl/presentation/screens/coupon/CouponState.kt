/*
 * Coupon screen states, each also an ArticleAction; being objects, each state is one shared
 * instance and compares by identity.
 */
package ua.com.wl.presentation.screens.coupon

import paging.ArticleAction

/**
 * The coupon screen state. Default (the first load), Refresh and Empty are shared singletons.
 */
abstract class CouponState : ArticleAction() {

    object Empty : CouponState()

    object Default : CouponState()

    object Refresh : CouponState()
}
