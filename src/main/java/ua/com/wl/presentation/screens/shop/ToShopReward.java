/*
 * Describes navigation to the shop-reward destination with the shop's id packed under "shop_id";
 * instances with equal shopId are equal and hash alike.
 */
package ua.com.wl.presentation.screens.shop;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ToShopReward implements NavDirections {
    public final int shopId;

    public ToShopReward(int shopId) {
        this.shopId = shopId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", this.shopId);
        return bundle;
    }

    @Override
    public int getActionId() {
        // ToShopHappyHours, ToShopReward and ToShopRewardReceipt build identical Bundles for the
        // same shopId, so the action id is what sends each one to its own destination.
        return R.id.toShopReward;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToShopReward)) {
            return false;
        }
        return shopId == ((ToShopReward) object).shopId;
    }

    public int hashCode() {
        return shopId;
    }

    public String toString() {
        return j_2.l(new StringBuilder("ToShopReward(shopId="), shopId, ")");
    }
}
