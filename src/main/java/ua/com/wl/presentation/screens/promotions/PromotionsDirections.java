/*
 * Builds the navigation request that opens a single promotion. The static toPromotion factory
 * wraps four values in a ToPromotion. NavDirections consumers then read the destination through
 * getActionId and the values through getArguments, which returns a Bundle keyed by snake_case
 * names. Equality and hashing cover all four fields, so two requests built from the same values
 * compare equal.
 */
package ua.com.wl.presentation.screens.promotions;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class PromotionsDirections {
    /**
     * Shared instance of the empty Companion type; it carries no members or state.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    /** The promotion, under the name PromotionsFragment calls. */
    public static ToPromotion toPromotion(int promotionId, int shopId, boolean isCartEnabled, boolean isPreOrderAllowed) {
        return new ToPromotion(promotionId, shopId, isCartEnabled, isPreOrderAllowed);
    }

    public static final class ToPromotion implements NavDirections {
        public final int promotionId;

        public final int shopId;

        public final boolean isCartEnabled;

        public final boolean isPreOrderAllowed;

        public ToPromotion(
            final int promotionId,
            final int shopId,
            final boolean isCartEnabled,
            final boolean isPreOrderAllowed
        ) {
            this.promotionId = promotionId;
            this.shopId = shopId;
            this.isCartEnabled = isCartEnabled;
            this.isPreOrderAllowed = isPreOrderAllowed;
        }

        @Override
        public Bundle getArguments() {
            // A fresh Bundle is built on each call, so a caller that changes it leaves this
            // object's final fields untouched; the key strings must match the argument names the
            // receiving side reads.
            final Bundle result = new Bundle();
            result.putInt("promotion_id", promotionId);
            result.putInt("shop_id", shopId);
            result.putBoolean("is_cart_enabled", isCartEnabled);
            result.putBoolean("is_pre_order_allowed", isPreOrderAllowed);
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.promotion;
        }

        @Override
        public boolean equals(final Object object) {
            if (this == object) {
                return true;
            }
            // The instanceof test also makes a null argument return false.
            if (!(object instanceof ToPromotion)) {
                return false;
            }
            final ToPromotion that = (ToPromotion) object;
            if (promotionId != that.promotionId) {
                return false;
            }
            if (shopId != that.shopId) {
                return false;
            }
            if (isCartEnabled != that.isCartEnabled) {
                return false;
            }
            return isPreOrderAllowed == that.isPreOrderAllowed;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier combination with booleans counted as 1 or 0: promotionId 1,
            // shopId 2, cart true, pre-order false gives 1, then 33, then 1024, then 31744;
            // overflow simply wraps.
            int result = promotionId;
            result = 31 * result + shopId;
            result = 31 * result + (isCartEnabled ? 1 : 0);
            result = 31 * result + (isPreOrderAllowed ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Promotion("
                + "promotionId=" + promotionId
                + ", shopId=" + shopId
                + ", isCartEnabled=" + isCartEnabled
                + ", isPreOrderAllowed=" + isPreOrderAllowed
                + ")";
        }
    }
}
