/*
 * Navigation direction to the rate-order sheet. It targets R.id.rateOrder and puts "rate_id" and
 * "rating" into a fresh Bundle. The one-argument constructor sets rating to 0, and equals,
 * hashCode and toString look at rateId only.
 */
package ua.com.wl.presentation.screens.orders;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class RateOrderNavAction implements NavDirections {
    public final int rateId;

    /** The rating the sheet opens with (a face tapped on the orders list); 0 for none. */
    public final int rating;

    public RateOrderNavAction(int rateId) {
        this.rateId = rateId;
        this.rating = 0;
    }

    public RateOrderNavAction(int rateId, int rating) {
        this.rateId = rateId;
        this.rating = rating;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("rate_id", this.rateId);
        // rating is always written, so new RateOrderNavAction(12) yields a bundle with rate_id 12
        // and rating 0, while new RateOrderNavAction(12, 4) yields rating 4.
        result.putInt("rating", this.rating);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.rateOrder;
    }

    @Override
    public String toString() {
        return j_2.l(new StringBuilder("RateOrder(rateId="), rateId, ")");
    }

    @Override
    public int hashCode() {
        return rateId;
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
        RateOrderNavAction other = (RateOrderNavAction) object;
        return this.rateId == other.rateId;
    }
}
