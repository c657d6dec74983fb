/*
 * Holds the cities filter screen's optional integer city id. Both the no-argument constructor and
 * fromBundle fall back to -1 when no id is given. Equality, hashing and the string form depend
 * only on the id.
 */
package ua.com.wl.presentation.screens.establishments.filter;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

public final class CitiesFilterFragmentArgs implements NavArgs {
    public final int cityId;

    public CitiesFilterFragmentArgs(int cityId) {
        this.cityId = cityId;
    }

    public static final CitiesFilterFragmentArgs fromBundle(Bundle bundle) {
        // When the check on the bundle and "city_id" does not pass, the id becomes -1, the same
        // value the no-argument constructor uses.
        return new CitiesFilterFragmentArgs(i_2.p("bundle", bundle, CitiesFilterFragmentArgs.class, "city_id") ? bundle.getInt("city_id") : -1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CitiesFilterFragmentArgs)) {
            return false;
        }
        return this.cityId == ((CitiesFilterFragmentArgs) obj).cityId;
    }

    @Override
    public int hashCode() {
        return this.cityId;
    }

    @Override
    public String toString() {
        return j_2.l(new StringBuilder("CitiesFilterFragmentArgs(cityId="), this.cityId, ")");
    }

    public CitiesFilterFragmentArgs() {
        this(-1);
    }
}
