/*
 * Holds the coupon screen's single required argument, an integer coupon id, and reads it back from
 * a Bundle under "coupon_id", the key CouponDirections writes. Equality, hashing and the string
 * form depend only on that id.
 */
package ua.com.wl.presentation.screens.coupon;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class CouponFragmentArgs implements NavArgs {
    public final int couponId;

    public CouponFragmentArgs(int couponId) {
        this.couponId = couponId;
    }

    public static final CouponFragmentArgs fromBundle(Bundle bundle) {
        // There is no default here: a bundle without "coupon_id" throws IllegalArgumentException
        // instead of producing an id.
        if (bundleHas(bundle, CouponFragmentArgs.class, "coupon_id")) {
            return new CouponFragmentArgs(bundle.getInt("coupon_id"));
        }
        throw new IllegalArgumentException("Required argument \"coupon_id\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CouponFragmentArgs)) {
            return false;
        }
        return this.couponId == ((CouponFragmentArgs) obj).couponId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so equal ids always hash equally.
        return this.couponId;
    }

    @Override
    public String toString() {
        return "CouponFragmentArgs(couponId=" + this.couponId + ")";
    }

    /** As Safe Args reads an argument: the bundle unpacks with this class's loader, then the key is looked up. */
    private static boolean bundleHas(Bundle bundle, Class<?> argsClass, String key) {
        // This changes the class loader of the caller's bundle as a side effect before the lookup.
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
