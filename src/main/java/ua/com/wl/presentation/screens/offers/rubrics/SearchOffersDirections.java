/*
 * Describes navigation to the offer search destination, carrying a shop id and a cart flag. The
 * no-argument constructor stands for shop 0 with the cart disabled.
 */
package ua.com.wl.presentation.screens.offers.rubrics;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.uployal.pro.R;

@SuppressWarnings("unused")
public final class SearchOffersDirections implements NavDirections {

	public final int actionId;

	public final int shopId;

	public final boolean isCartEnabled;

	public SearchOffersDirections() {
		this(0, false);
	}

	public SearchOffersDirections(int shopId, boolean isCartEnabled) {
		this.shopId = shopId;
		this.isCartEnabled = isCartEnabled;
		// The action id is fixed for every instance, so it is left out of equals and hashCode.
		this.actionId = R.id.searchOffers;
	}

	@Override
	public final Bundle getArguments() {
		Bundle result = new Bundle();
		// These keys and the defaults of 0 and false match what
		// SearchOffersFragmentArgs.fromBundle reads, so the values reach the destination
		// unchanged.
		result.putInt("shop_id", this.shopId);
		result.putBoolean("is_cart_enabled", this.isCartEnabled);
		return result;
	}

	@Override
	public final int getActionId() {
		return this.actionId;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof SearchOffersDirections)) {
			return false;
		}
		SearchOffersDirections that = (SearchOffersDirections) other;
		if (this.shopId != that.shopId) {
			return false;
		}
		return this.isCartEnabled == that.isCartEnabled;
	}

	@Override
	public final int hashCode() {
		// For shopId 7 with the cart enabled, the hash is 31 * 7 + 1 = 218.
		int result = shopId;
		result = 31 * result + (isCartEnabled ? 1 : 0);
		return result;
	}

	@Override
	public final String toString() {
		return "SearchOffers(" + "shopId=" + shopId + ", isCartEnabled=" + isCartEnabled + ")";
	}
}
