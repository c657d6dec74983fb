/*
 * Holds the offer search screen's arguments and reads them back from a Bundle. Both keys are
 * optional, and their defaults of 0 and false are the same as the no-argument constructor's, so an
 * empty bundle yields an object equal to new SearchOffersFragmentArgs().
 */
package ua.com.wl.presentation.screens.offers.search;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class SearchOffersFragmentArgs implements NavArgs {

    public final int shopId;
    public final boolean isCartEnabled;

    public SearchOffersFragmentArgs() {
        this(0, false);
    }

    @SuppressWarnings("WeakerAccess")
    public SearchOffersFragmentArgs(
            int shopId,
            boolean isCartEnabled
    ) {
        this.shopId = shopId;
        this.isCartEnabled = isCartEnabled;
    }

    public static SearchOffersFragmentArgs fromBundle(Bundle bundle) {
        // Set before reading so that the bundle's contents are unparcelled with this class's
        // loader.
        bundle.setClassLoader(SearchOffersFragmentArgs.class.getClassLoader());
        int shopId;
        // An absent key is taken as its default rather than treated as an error.
        if (bundle.containsKey("shop_id")) {
            shopId = bundle.getInt("shop_id");
        } else {
            shopId = 0;
        }
        boolean isCartEnabled;
        if (bundle.containsKey("is_cart_enabled")) {
            isCartEnabled = bundle.getBoolean("is_cart_enabled");
        } else {
            isCartEnabled = false;
        }
        return new SearchOffersFragmentArgs(shopId, isCartEnabled);
    }

    @SuppressWarnings("unused")
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SearchOffersFragmentArgs)) {
            return false;
        } else {
            SearchOffersFragmentArgs that = (SearchOffersFragmentArgs) o;
            if (this.shopId != that.shopId) {
                return false;
            } else {
                return this.isCartEnabled == that.isCartEnabled;
            }
        }
    }

    public int hashCode() {
        // For example, shopId 3 with the cart disabled hashes to 31 * 3 + 0 = 93.
        int result = shopId;
        result = 31 * result + (isCartEnabled ? 1 : 0);
        return result;
    }

    public String toString() {
        return "SearchOffersFragmentArgs(" + "shopId=" + shopId + ", isCartEnabled=" + isCartEnabled + ")";
    }

}
