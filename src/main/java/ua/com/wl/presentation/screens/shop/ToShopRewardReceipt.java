/*
 * Describes navigation to the reward-receipt destination for one shop, putting shopId into a new
 * Bundle under "shop_id" each time getArguments runs.
 */
package ua.com.wl.presentation.screens.shop;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ToShopRewardReceipt implements NavDirections {
    public final int shopId;

    public ToShopRewardReceipt(int shopId) {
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
        return R.id.toShopRewardReceipt;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Matching on the exact class keeps a ToShopReward with the same shopId from comparing
        // equal, even though both produce the same arguments.
        if (!(object instanceof ToShopRewardReceipt)) {
            return false;
        }
        return shopId == ((ToShopRewardReceipt) object).shopId;
    }

    public int hashCode() {
        return shopId;
    }

    public String toString() {
        return j_2.l(new StringBuilder("ToShopRewardReceipt(shopId="), shopId, ")");
    }
}
