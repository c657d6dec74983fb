/*
 * Describes navigation to the pre-order destination, packing its single preOrderId into a new
 * Bundle under "pre_order_id" on every getArguments call.
 */
package ua.com.wl.presentation.screens.purchases;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ToPreOrder implements NavDirections {
    public final int preOrderId;

    public ToPreOrder(int preOrderId) {
        this.preOrderId = preOrderId;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("pre_order_id", this.preOrderId);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.preOrder;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToPreOrder)) {
            return false;
        }
        // Two directions are equal exactly when both are ToPreOrder and their ids match; hashCode
        // returns the same id, keeping equal objects on equal hashes.
        return preOrderId == ((ToPreOrder) object).preOrderId;
    }

    public int hashCode() {
        return preOrderId;
    }

    public String toString() {
        return j_2.l(new StringBuilder("PreOrder(preOrderId="), preOrderId, ")");
    }
}
