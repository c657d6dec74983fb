/*
 * Holds the single required current_rank argument for the ranks screen. fromBundle rebuilds it
 * from a navigation Bundle, and the public constructor serves callers that already hold the value.
 * Equality, hashing and the string form all derive from that one integer.
 */
package ua.com.wl.presentation.screens.ranks;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

public final class RanksFragmentArgs implements NavArgs {
    public final int currentRank;

    public RanksFragmentArgs(int currentRank) {
        this.currentRank = currentRank;
    }

    public static RanksFragmentArgs fromBundle(Bundle bundle) {
        // A failed check ends in IllegalArgumentException instead of a default, since the argument
        // has no fallback value.
        if (!i_2.p("bundle", bundle, RanksFragmentArgs.class, "current_rank")) {
            throw new IllegalArgumentException("Required argument \"current_rank\" is missing and does not have an android:defaultValue");
        }
        RanksFragmentArgs outArgs = new RanksFragmentArgs(bundle.getInt("current_rank"));
        return outArgs;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RanksFragmentArgs)) {
            return false;
        }
        return currentRank == (((RanksFragmentArgs) object).currentRank);
    }

    public int hashCode() {
        return currentRank;
    }

    public String toString() {
        return j_2.l(new StringBuilder("RanksFragmentArgs(currentRank="), currentRank, ")");
    }
}
