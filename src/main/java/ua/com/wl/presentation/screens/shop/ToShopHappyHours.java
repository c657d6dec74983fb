/*
 * Describes navigation to the happy-hours destination, carrying shopId under "shop_id", the same
 * key ShopHappyHoursBottomSheetDialogArgs.fromBundle reads back.
 */
package ua.com.wl.presentation.screens.shop;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ToShopHappyHours implements NavDirections {
    public final int shopId;

    public ToShopHappyHours(int shopId) {
        this.shopId = shopId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Any receiver that reads its argument by name depends on this exact key string.
        bundle.putInt("shop_id", this.shopId);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.toShopHappyHours;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToShopHappyHours)) {
            return false;
        }
        return shopId == ((ToShopHappyHours) object).shopId;
    }

    public int hashCode() {
        return shopId;
    }

    public String toString() {
        return j_2.l(new StringBuilder("ToShopHappyHours(shopId="), shopId, ")");
    }
}
