/*
 * Reconstructs the happy-hours bottom sheet's required shop_id argument from a navigation Bundle,
 * the same key the ToShopHappyHours direction writes. It also gives value equality, hashing and a
 * readable string over that one field.
 */
package ua.com.wl.presentation.screens.shop.shop_happy_hours;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

public final class ShopHappyHoursBottomSheetDialogArgs implements NavArgs {
    public final int shopId;

    public ShopHappyHoursBottomSheetDialogArgs(int shopId) {
        this.shopId = shopId;
    }

    public static ShopHappyHoursBottomSheetDialogArgs fromBundle(Bundle bundle) {
        // A failed check throws IllegalArgumentException naming shop_id, so the getInt below,
        // which would give 0 for an absent key, is not reached.
        if (!i_2.p("bundle", bundle, ShopHappyHoursBottomSheetDialogArgs.class, "shop_id")) {
            throw new IllegalArgumentException("Required argument \"shop_id\" is missing and does not have an android:defaultValue");
        }
        return new ShopHappyHoursBottomSheetDialogArgs(bundle.getInt("shop_id"));
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ShopHappyHoursBottomSheetDialogArgs)) {
            return false;
        }
        return shopId == ((ShopHappyHoursBottomSheetDialogArgs) object).shopId;
    }

    public int hashCode() {
        return shopId;
    }

    public String toString() {
        return j_2.l(new StringBuilder("ShopHappyHoursBottomSheetDialogArgs(shopId="), shopId, ")");
    }
}
