/*
 * Navigation action to the chain destination. It writes the id under chain_id, the key
 * ChainFragmentArgs.fromBundle requires, so navigating with it satisfies that screen's required
 * argument. Equality and hashing use only the id.
 */
package ua.com.wl.presentation.screens.chains;

import android.os.Bundle;

import androidx.activity.j_2;
import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class ChainAction implements NavDirections {
    public final int chainId;

    public ChainAction(int chainId) {
        this.chainId = chainId;
    }

    @Override
    public final String toString() {
        return j_2.l(new StringBuilder("Chain(chainId="), this.chainId, ")");
    }

    @Override
    public final int hashCode() {
        return this.chainId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChainAction)) {
            return false;
        }
        return this.chainId == ((ChainAction) other).chainId;
    }

    @Override
    public final int getActionId() {
        return R.id.chain;
    }

    @Override
    public final Bundle getArguments() {
        Bundle arguments = new Bundle();
        // Renaming this key would make ChainFragmentArgs.fromBundle throw for a missing argument.
        arguments.putInt("chain_id", this.chainId);
        return arguments;
    }
}
