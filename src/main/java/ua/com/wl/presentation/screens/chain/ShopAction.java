/*
 * Navigation action to the shop destination that carries one shop id under shop_id. A fresh Bundle
 * is built on each getArguments call. Two actions are equal exactly when their ids match, and the
 * id also serves as the hash code.
 */
package ua.com.wl.presentation.screens.chain;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ShopAction implements NavDirections {
    public final int shopId;

    public ShopAction(int shopId) {
        this.shopId = shopId;
    }

    @Override
    public final String toString() {
        return j_2.l(new StringBuilder("Shop(shopId="), this.shopId, ")");
    }

    @Override
    public final int hashCode() {
        return this.shopId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopAction)) {
            return false;
        }
        return this.shopId == ((ShopAction) other).shopId;
    }

    @Override
    public final int getActionId() {
        return R.id.shop;
    }

    @Override
    public final Bundle getArguments() {
        Bundle arguments = new Bundle();
        // The key must match the name the shop screen reads.
        arguments.putInt("shop_id", this.shopId);
        return arguments;
    }
}
