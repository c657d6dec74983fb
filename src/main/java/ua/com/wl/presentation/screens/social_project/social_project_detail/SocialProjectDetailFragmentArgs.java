/*
 * Wraps the required charity_id argument of the social project detail screen. fromBundle confirms
 * the key through bundleHas before reading it as an int, and equals, hashCode and toString all
 * depend on charityId alone.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class SocialProjectDetailFragmentArgs implements NavArgs {
    public final int charityId;
    
    public SocialProjectDetailFragmentArgs(int charityId) {
        this.charityId = charityId;
    }
    
    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialProjectDetailFragmentArgs)) {
            return false;
        }
        SocialProjectDetailFragmentArgs args = (SocialProjectDetailFragmentArgs) other;
        return charityId == args.charityId;
    }
    
    @java.lang.Override
    public final int hashCode() {
        // The id doubles as the hash; charityId 3 hashes to 3.
        return charityId;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        return "SocialProjectDetailFragmentArgs(charityId=" + charityId + ")";
    }
    
    @org.jetbrains.annotations.NotNull
    public static final SocialProjectDetailFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull
    Bundle bundle) {
        // The argument has no default value, so it must be present
        if (!bundleHas(bundle, SocialProjectDetailFragmentArgs.class, "charity_id")) {
            // Raised before reading, because getInt would return 0 for an absent key and that 0
            // would pass for a real id.
            throw new IllegalArgumentException("Required argument \"charity_id\" is missing and does not have an android:defaultValue");
        }
        // getInt also returns 0 when the key holds a non-int value.
        int charityId = bundle.getInt("charity_id");
        return new SocialProjectDetailFragmentArgs(charityId);
    }

    /** As Safe Args reads an argument: the bundle unpacks with this class's loader, then the key is looked up. */
    private static boolean bundleHas(Bundle bundle, Class<?> argsClass, String key) {
        // The class loader set here stays on the caller's bundle after the method returns.
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
