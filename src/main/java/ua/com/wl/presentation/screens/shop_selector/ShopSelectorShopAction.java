/*
 * Describes navigation to the shop destination with a shop id. The navigation library reads
 * getActionId for the target and getArguments for the Bundle it passes along, while equality and
 * hashing depend only on shopId.
 */
package ua.com.wl.presentation.screens.shop_selector;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ShopSelectorShopAction implements NavDirections {
    public final int shopId;
    
    public ShopSelectorShopAction(int shopId) {
        this.shopId = shopId;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final Bundle getArguments() {
        // A new Bundle is built on every call, so a caller that changes one does not affect later
        // navigations.
        Bundle bundle = new Bundle();
        // The key must match the name the destination reads its argument under.
        bundle.putInt("shop_id", shopId);
        return bundle;
    }
    
    @java.lang.Override
    public final int getActionId() {
        return R.id.shop;
    }
    
    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopSelectorShopAction)) {
            return false;
        }
        ShopSelectorShopAction action = (ShopSelectorShopAction) other;
        return shopId == action.shopId;
    }
    
    @java.lang.Override
    public final int hashCode() {
        return shopId;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        return j_2.l(new StringBuilder("Shop(shopId="), shopId, ")");
    }
}
