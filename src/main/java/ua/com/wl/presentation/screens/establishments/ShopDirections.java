/*
 * Navigation action to the shop screen that packs the shop id under "shop_id" and targets
 * R.id.shop. Equality, hashing and the string form depend only on the id.
 */
package ua.com.wl.presentation.screens.establishments;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ShopDirections implements NavDirections {
    public final int shopId;

    public ShopDirections(int shopId) {
        this.shopId = shopId;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle on each call, so callers may change it freely.
        Bundle bundle = new Bundle();
        bundle.putInt("shop_id", this.shopId);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.shop;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShopDirections)) {
            return false;
        }
        return this.shopId == ((ShopDirections) obj).shopId;
    }

    @Override
    public int hashCode() {
        // The id is the hash, so equal ids hash equally.
        return this.shopId;
    }

    @Override
    public String toString() {
        return "Shop(shopId=" + this.shopId + ")";
    }
}
