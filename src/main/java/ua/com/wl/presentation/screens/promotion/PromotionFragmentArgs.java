/*
 * Parses the promotion screen's arguments: promotion_id is required, while shop_id,
 * is_cart_enabled and is_pre_order_allowed are optional and fall back to 0, false and false.
 * fromBundle sets the class loader and checks the required key before reading anything, then
 * probes each optional key separately. equals, hashCode and toString cover all four fields, so two
 * instances that differ only in a flag are unequal.
 */
package ua.com.wl.presentation.screens.promotion;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class PromotionFragmentArgs implements NavArgs {
    public final int promotionId;
    public final int shopId;
    public final boolean isCartEnabled;
    public final boolean isPreOrderAllowed;

    public PromotionFragmentArgs(int promotionId, int shopId, boolean isCartEnabled, boolean isPreOrderAllowed) {
        this.promotionId = promotionId;
        this.shopId = shopId;
        this.isCartEnabled = isCartEnabled;
        this.isPreOrderAllowed = isPreOrderAllowed;
    }

    public static PromotionFragmentArgs fromBundle(Bundle bundle) {
        if (!bundleHas(bundle, PromotionFragmentArgs.class, "promotion_id")) {
            throw new IllegalArgumentException("Required argument \"promotion_id\" is missing and does not have an android:defaultValue");
        }
        int promotionId;
        promotionId = bundle.getInt("promotion_id");
        // Defaults apply per key, so a bundle holding only promotion_id 9 yields promotionId 9,
        // shopId 0 and both flags false.
        int shopId = 0;
        // Each optional key is tested with containsKey first, so an absent key leaves the declared
        // default in place instead of relying on the getter's own fallback.
        if (bundle.containsKey("shop_id")) {
            shopId = bundle.getInt("shop_id");
        }
        boolean isCartEnabled = false;
        if (bundle.containsKey("is_cart_enabled")) {
            isCartEnabled = bundle.getBoolean("is_cart_enabled");
        }
        boolean isPreOrderAllowed = false;
        if (bundle.containsKey("is_pre_order_allowed")) {
            isPreOrderAllowed = bundle.getBoolean("is_pre_order_allowed");
        }
        return new PromotionFragmentArgs(promotionId, shopId, isCartEnabled, isPreOrderAllowed);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
          return true;
        }
        if (object == null) {
          return false;
        }
        if (getClass() != object.getClass()) {
          return false;
        }
        PromotionFragmentArgs other = (PromotionFragmentArgs) object;
        // The fields compared here are the same set that hashCode folds, which keeps the hashes of
        // equal objects equal.
        if (this.promotionId != other.promotionId) {
          return false;
        }
        if (this.shopId != other.shopId) {
          return false;
        }
        if (this.isCartEnabled != other.isCartEnabled) {
          return false;
        }
        if (this.isPreOrderAllowed != other.isPreOrderAllowed) {
          return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This folds the fields in declaration order with multiplier 31 and counts booleans as 1
        // or 0. For example, promotionId 2, shopId 3, cart true and pre-order false give
        // ((2*31+3)*31+1)*31+0 = 62496.
        int result = promotionId;
        result = 31 * result + shopId;
        result = 31 * result + (isCartEnabled ? 1 : 0);
        result = 31 * result + (isPreOrderAllowed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PromotionFragmentArgs(promotionId=" + promotionId + ", shopId=" + shopId + ", isCartEnabled=" + isCartEnabled + ", isPreOrderAllowed=" + isPreOrderAllowed + ")";
    }

    /** As Safe Args reads an argument: the bundle unpacks with this class's loader, then the key is looked up. */
    private static boolean bundleHas(Bundle bundle, Class<?> argsClass, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
