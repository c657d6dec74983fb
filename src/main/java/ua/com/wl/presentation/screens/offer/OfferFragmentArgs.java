/*
 * Holds the arguments of the offer screen and rebuilds them from a navigation Bundle. fromBundle
 * requires offer_id, and when the other keys are absent it sets shop_id to 0 and both flags to
 * false. equals and hashCode cover all four fields, so two argument sets match only when every
 * value does.
 */
package ua.com.wl.presentation.screens.offer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class OfferFragmentArgs implements NavArgs {

    public final int offerId;
    public final int shopId;
    public final boolean isCartEnabled;
    public final boolean isPreOrderAllowed;

    public OfferFragmentArgs(
            int offerId,
            int shopId,
            boolean isCartEnabled,
            boolean isPreOrderAllowed
    ) {
        this.offerId = offerId;
        this.shopId = shopId;
        this.isCartEnabled = isCartEnabled;
        this.isPreOrderAllowed = isPreOrderAllowed;
    }

    @SuppressWarnings("unused")
    public static final OfferFragmentArgs fromBundle(Bundle bundle) {
        // Set before any read so that values in the bundle are unparcelled with this class's
        // loader.
        bundle.setClassLoader(OfferFragmentArgs.class.getClassLoader());
        int argOfferId;
        boolean argIsCartEnabled;
        int argShopId;
        // containsKey is checked because getInt returns 0 for an absent key, which could not
        // otherwise be told apart from a real offer id of 0. A missing id throws
        // IllegalArgumentException.
        if (bundle.containsKey("offer_id")) {
            argOfferId = bundle.getInt("offer_id");
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"offer_id\" is missing and does not have an android:defaultValue"
            );
        }
        // Optional keys fall back silently: a missing shop_id becomes 0, and the two flags below
        // default to false.
        if ((bundle.containsKey("shop_id"))) {
            argShopId = bundle.getInt("shop_id");
        } else {
            argShopId = 0;
        }
        if (bundle.containsKey("is_cart_enabled")) {
            argIsCartEnabled = bundle.getBoolean("is_cart_enabled");
        } else {
            argIsCartEnabled = false;
        }
        boolean argIsPreOrderAllowed;
        if (bundle.containsKey("is_pre_order_allowed")) {
            argIsPreOrderAllowed = bundle.getBoolean("is_pre_order_allowed");
        } else {
            argIsPreOrderAllowed = false;
        }
        return new OfferFragmentArgs(
                argOfferId,
                argShopId,
                argIsCartEnabled,
                argIsPreOrderAllowed
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferFragmentArgs)) {
            return false;
        }
        OfferFragmentArgs that = (OfferFragmentArgs) other;
        if (this.offerId != that.offerId) {
            return false;
        }
        if (this.shopId != that.shopId) {
            return false;
        }
        if (this.isCartEnabled != that.isCartEnabled) {
            return false;
        }
        return this.isPreOrderAllowed == that.isPreOrderAllowed;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier of 31, counting each boolean as 1 or 0.
        // For offerId 5, shopId 2, cart enabled and pre-order not allowed, the steps give 5, then
        // 157, then 4868, then 150908. Large ids wrap around in int arithmetic.
        int result = offerId;
        result = 31 * result + shopId;
        result = 31 * result + (isCartEnabled ? 1 : 0);
        result = 31 * result + (isPreOrderAllowed ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OfferFragmentArgs(offerId=" + offerId + ", shopId=" + shopId
                + ", isCartEnabled=" + isCartEnabled + ", isPreOrderAllowed=" + isPreOrderAllowed
                + ")";
    }
}
