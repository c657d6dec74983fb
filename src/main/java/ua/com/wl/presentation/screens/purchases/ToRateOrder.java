/*
 * Describes navigation to the rate-order destination with one rateId, stored under the "rate_id"
 * key, the same key ToOrder uses for its own destination.
 */
package ua.com.wl.presentation.screens.purchases;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ToRateOrder implements NavDirections {
    public final int rateId;

    public ToRateOrder(int rateId) {
        this.rateId = rateId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("rate_id", rateId);
        return bundle;
    }

    @Override
    public int getActionId() {
        // For the same rateId this class and ToOrder build identical Bundles, so this action id is
        // what sends the request to a different destination.
        return R.id.rateOrder;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToRateOrder)) {
            return false;
        }
        return rateId == ((ToRateOrder) object).rateId;
    }

    public int hashCode() {
        return rateId;
    }

    public String toString() {
        return j_2.l(new StringBuilder("RateOrder(rateId="), rateId, ")");
    }
}
