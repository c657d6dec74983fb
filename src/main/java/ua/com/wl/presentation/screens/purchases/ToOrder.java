/*
 * Describes navigation to the order destination carrying one integer, rateId, which getArguments
 * places under the "rate_id" key.
 */
package ua.com.wl.presentation.screens.purchases;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ToOrder implements NavDirections {
    public final int rateId;

    public ToOrder(int rateId) {
        this.rateId = rateId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("rate_id", this.rateId);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.order;
    }

    /**
     * Equality requires the same class, so a ToRateOrder with the same rateId, which writes the
     * same bundle key, is never equal to this.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToOrder)) {
            return false;
        }
        return rateId == ((ToOrder) object).rateId;
    }

    public int hashCode() {
        // Returning rateId keeps equal objects on equal hashes.
        return rateId;
    }

    public String toString() {
        return j_2.l(new StringBuilder("Order(rateId="), rateId, ")");
    }
}
