/*
 * Carries the one integer argument of the order screen, read from a navigation Bundle under the
 * key "rate_id". fromBundle requires that key, and equality and the hash both reduce to rateId, so
 * two instances built from the same id are interchangeable as map keys or in comparisons.
 */
package ua.com.wl.presentation.screens.order;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;

public final class OrderFragmentArgs implements androidx.navigation.NavArgs {
    public final int rateId;

    public OrderFragmentArgs(int rateId) {
        this.rateId = rateId;
    }

    public static OrderFragmentArgs fromBundle(Bundle bundle) {
        // When the check on the bundle and "rate_id" fails, the method throws instead of
        // substituting 0, because the argument declares no default.
        if (!i_2.p("bundle", bundle, OrderFragmentArgs.class, "rate_id")) {
            throw new IllegalArgumentException("Required argument \"rate_id\" is missing and does not have an android:defaultValue");
        }
        int rateId;
        rateId = bundle.getInt("rate_id");
        return new OrderFragmentArgs(rateId);
    }

    @Override
    public String toString() {
        return j_2.l(new StringBuilder("OrderFragmentArgs(rateId="), rateId, ")");
    }

    @Override
    public int hashCode() {
        // The hash is the id itself, for example rateId 42 hashes to 42, which matches equals
        // comparing only rateId.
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
        OrderFragmentArgs other = (OrderFragmentArgs) object;
        return this.rateId == other.rateId;
    }
}
