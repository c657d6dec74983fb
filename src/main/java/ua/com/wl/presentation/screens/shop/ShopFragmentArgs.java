/*
 * Holds the required shop_id argument for the shop screen, which fromBundle reads back from a
 * navigation Bundle; equality and hashCode both use only shopId.
 */
package ua.com.wl.presentation.screens.shop;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

public final class ShopFragmentArgs implements NavArgs {
    public final int shopId;

    public ShopFragmentArgs(int shopId) {
        this.shopId = shopId;
    }

    public static ShopFragmentArgs fromBundle(Bundle bundle) {
        if (!i_2.p("bundle", bundle, ShopFragmentArgs.class, "shop_id")) {
            throw new IllegalArgumentException("Required argument \"shop_id\" is missing and does not have an android:defaultValue");
        }
        // Reached only after the check passes; any int stored under shop_id, including 0 or a
        // negative value, is accepted as is.
        ShopFragmentArgs outArgs = new ShopFragmentArgs(bundle.getInt("shop_id"));
        return outArgs;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShopFragmentArgs)) {
            return false;
        }
        return shopId == (((ShopFragmentArgs) object).shopId);
    }

    public int hashCode() {
        return shopId;
    }

    public String toString() {
        return j_2.l(new StringBuilder("ShopFragmentArgs(shopId="), shopId, ")");
    }
}
