/*
 * Carries the one required integer argument, shop_id, for the reward receipt bottom sheet.
 * fromBundle reads it from a navigation Bundle, and equality, hashing and text form depend only on
 * shopId.
 */
package ua.com.wl.presentation.screens.shop.shop_reward_receipt;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

public final class ShopRewardReceiptBottomSheetDialogArgs implements NavArgs {
    public final int shopId;
    
    public ShopRewardReceiptBottomSheetDialogArgs(int shopId) {
        this.shopId = shopId;
    }
    
    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopRewardReceiptBottomSheetDialogArgs)) {
            return false;
        }
        ShopRewardReceiptBottomSheetDialogArgs args = (ShopRewardReceiptBottomSheetDialogArgs) other;
        return shopId == args.shopId;
    }
    
    @java.lang.Override
    public final int hashCode() {
        // The id itself is the hash, so equal ids hash equally; shopId 42 hashes to 42.
        return shopId;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        return j_2.l(new StringBuilder("ShopRewardReceiptBottomSheetDialogArgs(shopId="), shopId, ")");
    }
    
    @org.jetbrains.annotations.NotNull
    public static final ShopRewardReceiptBottomSheetDialogArgs fromBundle(@org.jetbrains.annotations.NotNull
    Bundle bundle) {
        // The argument has no default value, so it must be present
        if (!i_2.p("bundle", bundle, ShopRewardReceiptBottomSheetDialogArgs.class, "shop_id")) {
            // Reached when the preceding check returns false. The dialog cannot be built without
            // an id, so the failure surfaces as an exception instead of a zero id.
            throw new IllegalArgumentException("Required argument \"shop_id\" is missing and does not have an android:defaultValue");
        }
        // If the stored value is not an int, Bundle.getInt returns 0 rather than throwing.
        int shopId = bundle.getInt("shop_id");
        return new ShopRewardReceiptBottomSheetDialogArgs(shopId);
    }
}
