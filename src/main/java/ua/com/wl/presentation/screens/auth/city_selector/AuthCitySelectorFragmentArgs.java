/*
 * Carries the one required navigation argument, an int city id, to the auth city selector screen.
 * fromBundle reads it under the key city_id and throws IllegalArgumentException when the key is
 * absent, rather than taking Bundle.getInt's default of 0. Instances compare, hash and print by
 * the id alone.
 */
package ua.com.wl.presentation.screens.auth.city_selector;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class AuthCitySelectorFragmentArgs implements NavArgs {
    public final int cityId;

    public AuthCitySelectorFragmentArgs(int cityId) {
        this.cityId = cityId;
    }

    public static final AuthCitySelectorFragmentArgs fromBundle(Bundle bundle) {
        if (!bundleHas(bundle, AuthCitySelectorFragmentArgs.class, "city_id")) {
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
        // The hash is the id itself, so equal instances always hash alike, as equals requires.
        return this.cityId;
    }

    @Override
    public final String toString() {
        return "AuthCitySelectorFragmentArgs(cityId=" + this.cityId + ")";
    }

  /** As Safe Args reads an argument: the bundle unpacks with this class's loader, then the key is looked up. */
  private static boolean bundleHas(Bundle bundle, Class<?> argsClass, String key) {
    bundle.setClassLoader(argsClass.getClassLoader());
    return bundle.containsKey(key);
  }
}
