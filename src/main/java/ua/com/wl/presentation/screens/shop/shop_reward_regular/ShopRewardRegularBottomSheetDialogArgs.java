/*
 * Holds the shop_id navigation argument for the regular reward bottom sheet as an int. fromBundle
 * requires the key and reads it, and equals, hashCode and toString rely only on shopId, so two
 * instances with the same id are interchangeable.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_regular;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

public final class ShopRewardRegularBottomSheetDialogArgs implements NavArgs {
    public final int shopId;
    
    public ShopRewardRegularBottomSheetDialogArgs(int shopId) {
        this.shopId = shopId;
    }
    
    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopRewardRegularBottomSheetDialogArgs)) {
            return false;
        }
        ShopRewardRegularBottomSheetDialogArgs args = (ShopRewardRegularBottomSheetDialogArgs) other;
        return shopId == args.shopId;
    }
    
    @java.lang.Override
    public final int hashCode() {
        // Equal ids give equal hashes because the id is returned directly; shopId 5 yields 5.
        return shopId;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        return j_2.l(new StringBuilder("ShopRewardRegularBottomSheetDialogArgs(shopId="), shopId, ")");
    }
    
    @org.jetbrains.annotations.NotNull
    public static final ShopRewardRegularBottomSheetDialogArgs fromBundle(@org.jetbrains.annotations.NotNull
    Bundle bundle) {
        // The argument has no default value, so it must be present
        if (!i_2.p("bundle", bundle, ShopRewardRegularBottomSheetDialogArgs.class, "shop_id")) {
            // Thrown when the preceding check fails, so the sheet never opens with an invented id.
            throw new IllegalArgumentException("Required argument \"shop_id\" is missing and does not have an android:defaultValue");
        }
        // A value of another type under shop_id reads as 0, since Bundle.getInt falls back to its
        // default.
        int shopId = bundle.getInt("shop_id");
        return new ShopRewardRegularBottomSheetDialogArgs(shopId);
    }
}
