/*
 * Navigation direction to the order screen. It targets R.id.order and packs rateId into a Bundle
 * under "rate_id", the same key OrderFragmentArgs.fromBundle requires. Equality and hash use
 * rateId only.
 */
package ua.com.wl.presentation.screens.orders;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class OrderNavAction implements NavDirections {
    public final int rateId;

    public OrderNavAction(int rateId) {
        this.rateId = rateId;
    }

    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call, so a caller that changes the returned arguments
        // does not affect later navigations.
        Bundle result = new Bundle();
        result.putInt("rate_id", this.rateId);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.order;
    }

    @Override
    public String toString() {
        return j_2.l(new StringBuilder("Order(rateId="), rateId, ")");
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
        OrderNavAction other = (OrderNavAction) object;
        return this.rateId == other.rateId;
    }
}
