/*
 * Carries one optional boolean navigation argument, nav_back_supported, for the shop selector
 * screen. It defaults to true both in the no-argument constructor and in fromBundle when the key
 * is missing, and equality, hashing and text form use only that flag.
 */
package ua.com.wl.presentation.screens.shop_selector;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.navigation.NavArgs;

public final class ShopSelectorFragmentArgs implements NavArgs {
    public final boolean navBackSupported;
    
    public ShopSelectorFragmentArgs(boolean navBackSupported) {
        this.navBackSupported = navBackSupported;
    }
    
    /**
     * Matches the fromBundle default, so args built in code and args read from a bundle without
     * the key compare equal.
     */
    public ShopSelectorFragmentArgs() {
        this(true);
    }
    
    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShopSelectorFragmentArgs)) {
            return false;
        }
        ShopSelectorFragmentArgs args = (ShopSelectorFragmentArgs) other;
        return navBackSupported == args.navBackSupported;
    }
    
    @java.lang.Override
    public final int hashCode() {
        int hash = navBackSupported ? 1 : 0;
        // The result is 1 for true and 0 for false; the second test leaves those values unchanged.
        return hash != 0 ? 1 : hash;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        return "ShopSelectorFragmentArgs(navBackSupported=" + navBackSupported + ")";
    }
    
    @org.jetbrains.annotations.NotNull
    public static final ShopSelectorFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull
    Bundle bundle) {
        // Defaults to true when the argument is absent
        boolean navBackSupported = i_2.p("bundle", bundle, ShopSelectorFragmentArgs.class, "nav_back_supported") ? bundle.getBoolean("nav_back_supported")
                : true;
        return new ShopSelectorFragmentArgs(navBackSupported);
    }
}
