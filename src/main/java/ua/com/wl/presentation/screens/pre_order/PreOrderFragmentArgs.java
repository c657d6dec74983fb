/*
 * Holds the required "pre_order_id" argument of the pre-order screen. fromBundle rejects a bundle
 * without the key by throwing IllegalArgumentException, and otherwise reads the value with getInt.
 * Equality and hash depend on preOrderId only, so id 5 hashes to 5.
 */
package ua.com.wl.presentation.screens.pre_order;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

public final class PreOrderFragmentArgs implements NavArgs {
    public final int preOrderId;

    public PreOrderFragmentArgs(int preOrderId) {
        this.preOrderId = preOrderId;
    }

    public static PreOrderFragmentArgs fromBundle(Bundle bundle) {
        if (!i_2.p("bundle", bundle, PreOrderFragmentArgs.class, "pre_order_id")) {
            throw new IllegalArgumentException("Required argument \"pre_order_id\" is missing and does not have an android:defaultValue");
        }
        int preOrderId;
        // getInt returns 0 when the value under this key is not an int, so the presence check
        // above does not confirm the type.
        preOrderId = bundle.getInt("pre_order_id");
        return new PreOrderFragmentArgs(preOrderId);
    }

    @Override
    public String toString() {
        return j_2.l(new StringBuilder("PreOrderFragmentArgs(preOrderId="), preOrderId, ")");
    }

    @Override
    public int hashCode() {
        return preOrderId;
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
        PreOrderFragmentArgs other = (PreOrderFragmentArgs) object;
        return this.preOrderId == other.preOrderId;
    }
}
