/*
 * Builds, once at class load, a table indexed by CouponTypeEnum ordinal: VALUABLE maps to 1,
 * QUANTITATIVE to 2, and every other constant to 0. A constant missing at run time is skipped, and
 * its slot stays 0.
 */
package ua.com.wl.presentation.views.binding;

import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponTypeEnum;

public final class CouponTypeSwitchMap {
    public static final int[] $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$coupon$CouponTypeEnum;
    
    static {
        int[] couponTypes = new int[CouponTypeEnum.values().length];
        try {
            couponTypes[CouponTypeEnum.VALUABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            couponTypes[CouponTypeEnum.QUANTITATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ua$com$wl$dlp$data$api$responses$embedded$coupon$CouponTypeEnum = couponTypes;
    }
    
    public CouponTypeSwitchMap() {
        super();
    }
}
