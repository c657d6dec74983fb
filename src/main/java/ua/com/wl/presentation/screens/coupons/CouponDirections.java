/*
 * Navigation action to the coupon screen that packs the coupon id under "coupon_id", the key
 * CouponFragmentArgs.fromBundle requires. Equality and hashing depend only on the id.
 */
package ua.com.wl.presentation.screens.coupons;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class CouponDirections implements NavDirections {
    public final int couponId;

    public CouponDirections(int couponId) {
        this.couponId = couponId;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on each call, so a caller that changes it does not affect this
        // object or later calls.
        Bundle bundle = new Bundle();
        bundle.putInt("coupon_id", this.couponId);
        return bundle;
    }

    @Override
    public int getActionId() {
        // The navigation graph resolves this action id, and the arguments above travel with it.
        return R.id.coupon;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponDirections)) {
            return false;
        }
        return this.couponId == ((CouponDirections) obj).couponId;
    }

    @Override
    public int hashCode() {
        return this.couponId;
    }

    @Override
    public String toString() {
        return "Coupon(couponId=" + this.couponId + ")";
    }
}
