/*
 * Carries the two boolean navigation arguments of the city selector screen. They can be built
 * directly, from the no-argument constructor with its defaults, or from a Bundle. Both fields are
 * final, and equals, hashCode and toString depend only on the two flags, so two instances with the
 * same flags compare and hash the same.
 */
package ua.com.wl.presentation.screens.city_selector;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.navigation.NavArgs;

public final class CitySelectorFragmentArgs implements NavArgs {
    public final boolean navBackSupported;
    public final boolean onlyUpdate;

    public CitySelectorFragmentArgs(boolean navBackSupported, boolean onlyUpdate) {
        this.navBackSupported = navBackSupported;
        this.onlyUpdate = onlyUpdate;
    }

    public static final CitySelectorFragmentArgs fromBundle(Bundle bundle) {
        // Stays true unless the check below passes and the bundle supplies its own value under
        // "nav_back_supported".
        boolean navBackSupported = true;
        if (i_2.p("bundle", bundle, CitySelectorFragmentArgs.class, "nav_back_supported")) {
            navBackSupported = bundle.getBoolean("nav_back_supported");
        }
        // A bundle without an "only_update" key gives false, the same default the no-argument
        // constructor uses.
        return new CitySelectorFragmentArgs(navBackSupported, bundle.containsKey("only_update") ? bundle.getBoolean("only_update") : false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CitySelectorFragmentArgs)) {
            return false;
        }
        CitySelectorFragmentArgs citySelectorFragmentArgs = (CitySelectorFragmentArgs) obj;
        return this.navBackSupported == citySelectorFragmentArgs.navBackSupported && this.onlyUpdate == citySelectorFragmentArgs.onlyUpdate;
    }

    @Override
    public int hashCode() {
        // Each flag maps to 0 or 1, so the hash is one of 0, 1, 31 or 32; for example
        // navBackSupported true and onlyUpdate false give 1*31+0 = 31.
        int navBackHash = this.navBackSupported ? 1 : 0;
        int result = navBackHash * 31;
        int onlyUpdateHash = this.onlyUpdate ? 1 : 0;
        return result + onlyUpdateHash;
    }

    @Override
    public String toString() {
        return "CitySelectorFragmentArgs(navBackSupported=" + this.navBackSupported + ", onlyUpdate=" + this.onlyUpdate + ')';
    }

    public CitySelectorFragmentArgs() {
        // These are the same defaults fromBundle falls back to for absent keys.
        this(true, false);
    }
}
