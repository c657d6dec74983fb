package ua.com.wl.presentation.screens.social_project.social_project_detail;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the project detail screen; charityId is required with no default.
 */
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
        return charityId;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        return j_2.l(new StringBuilder("SocialProjectDetailFragmentArgs(charityId="), charityId, ")");
    }
    
    @org.jetbrains.annotations.NotNull
    public static final SocialProjectDetailFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull
    Bundle bundle) {
        // The argument has no default value, so it must be present
        if (!i_2.p("bundle", bundle, SocialProjectDetailFragmentArgs.class, "charity_id")) {
            throw new IllegalArgumentException("Required argument \"charity_id\" is missing and does not have an android:defaultValue");
        }
        // Read as an int, matching the putInt used by SocialProjectDetailAction.
        int charityId = bundle.getInt("charity_id");
        return new SocialProjectDetailFragmentArgs(charityId);
    }
}
