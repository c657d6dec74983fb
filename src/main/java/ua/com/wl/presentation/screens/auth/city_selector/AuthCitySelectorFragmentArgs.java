package ua.com.wl.presentation.screens.auth.city_selector;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the auth city selector, compared and hashed by the city id alone.
 */
public final class AuthCitySelectorFragmentArgs implements NavArgs {
    public final int cityId;

    public AuthCitySelectorFragmentArgs(int cityId) {
        this.cityId = cityId;
    }

    /**
     * Throws IllegalArgumentException when "city_id" is absent, because this argument has no
     * default value.
     */
    public static final AuthCitySelectorFragmentArgs fromBundle(Bundle bundle) {
        if (!i_2.p("bundle", bundle, AuthCitySelectorFragmentArgs.class, "city_id")) {
            throw new IllegalArgumentException("Required argument \"city_id\" is missing and does not have an android:defaultValue");
        }
        return new AuthCitySelectorFragmentArgs(bundle.getInt("city_id"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthCitySelectorFragmentArgs)) {
            return false;
        }
        return this.cityId == ((AuthCitySelectorFragmentArgs) obj).cityId;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so equal arguments always hash alike.
        return this.cityId;
    }

    @Override
    public final String toString() {
        return j_2.l(new StringBuilder("AuthCitySelectorFragmentArgs(cityId="), this.cityId, ")");
    }
}
