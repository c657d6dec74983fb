/*
 * Carries one required integer argument, charity_id, for the participation bottom sheet.
 * fromBundle checks for the key through bundleHas and then reads it, while equality, hashing and
 * text form use only charityId.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class ToParticipateInSocialProjectFragmentArgs implements NavArgs {
    public final int charityId;
    
    public ToParticipateInSocialProjectFragmentArgs(int charityId) {
        this.charityId = charityId;
    }
    
    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToParticipateInSocialProjectFragmentArgs)) {
            return false;
        }
        ToParticipateInSocialProjectFragmentArgs args = (ToParticipateInSocialProjectFragmentArgs) other;
        return charityId == args.charityId;
    }
    
    @java.lang.Override
    public final int hashCode() {
        // charityId is its own hash; for example, 7 hashes to 7.
        return charityId;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        return "ToParticipateInSocialProjectFragmentArgs(charityId=" + charityId + ")";
    }
    
    @org.jetbrains.annotations.NotNull
    public static final ToParticipateInSocialProjectFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull
    Bundle bundle) {
        // The argument has no default value, so it must be present
        if (!bundleHas(bundle, ToParticipateInSocialProjectFragmentArgs.class, "charity_id")) {
            // Thrown before any read, so a missing key is never mistaken for a charity id of 0,
            // which getInt would otherwise return.
            throw new IllegalArgumentException("Required argument \"charity_id\" is missing and does not have an android:defaultValue");
        }
        // Once the key is known to exist, getInt still yields 0 if the stored value is not an int.
        int charityId = bundle.getInt("charity_id");
        return new ToParticipateInSocialProjectFragmentArgs(charityId);
    }

    /** As Safe Args reads an argument: the bundle unpacks with this class's loader, then the key is looked up. */
    private static boolean bundleHas(Bundle bundle, Class<?> argsClass, String key) {
        // This call changes the caller's bundle too: its class loader stays set after the method
        // returns.
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
