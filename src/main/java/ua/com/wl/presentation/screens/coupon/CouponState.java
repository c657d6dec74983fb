package ua.com.wl.presentation.screens.coupon;

import paging.ArticleAction;

/**
 * The coupon screen state. Empty is a shared singleton.
 */
public abstract class CouponState extends ArticleAction {

    public static final class Empty extends CouponState {
        public static final Empty instance = new Empty();
    }
}
