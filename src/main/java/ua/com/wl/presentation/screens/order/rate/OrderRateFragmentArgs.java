/*
 * Parses and holds the required "rate_id" argument of the rate-order screen. fromBundle first
 * points the bundle at this class's loader, then checks the key, then reads the int. Equality,
 * hash and the string form all rest on rateId alone, so rateId 7 gives
 * "OrderRateFragmentArgs(rateId=7)" and hash 7.
 */
package ua.com.wl.presentation.screens.order.rate;

import android.os.Bundle;


public final class OrderRateFragmentArgs implements androidx.navigation.NavArgs {
    public final int rateId;

    public OrderRateFragmentArgs(int rateId) {
        this.rateId = rateId;
    }

    public static OrderRateFragmentArgs fromBundle(Bundle bundle) {
        // A missing key fails at once with IllegalArgumentException. A present key is read with
        // getInt, which returns 0 when the stored value is not an int.
        if (!bundleHas(bundle, OrderRateFragmentArgs.class, "rate_id")) {
            throw new IllegalArgumentException("Required argument \"rate_id\" is missing and does not have an android:defaultValue");
        }
        int rateId;
        rateId = bundle.getInt("rate_id");
        return new OrderRateFragmentArgs(rateId);
    }

    @Override
    public String toString() {
        return "OrderRateFragmentArgs(rateId=" + rateId + ")";
    }

    @Override
    public int hashCode() {
        return rateId;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        OrderRateFragmentArgs other = (OrderRateFragmentArgs) object;
        return this.rateId == other.rateId;
    }

    /** As Safe Args reads an argument: the bundle unpacks with this class's loader, then the key is looked up. */
    private static boolean bundleHas(Bundle bundle, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
