package ua.com.wl.presentation.screens.social_project.bottom_sheet;

import android.os.Bundle;

import androidx.activity.i_2;
import androidx.activity.j_2;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments for the participation sheet; charityId is required and has no default.
 */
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
        return charityId;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        return j_2.l(new StringBuilder("ToParticipateInSocialProjectFragmentArgs(charityId="), charityId, ")");
    }
    
    @org.jetbrains.annotations.NotNull
    public static final ToParticipateInSocialProjectFragmentArgs fromBundle(@org.jetbrains.annotations.NotNull
    Bundle bundle) {
        // The argument has no default value, so it must be present
        if (!i_2.p("bundle", bundle, ToParticipateInSocialProjectFragmentArgs.class, "charity_id")) {
            throw new IllegalArgumentException("Required argument \"charity_id\" is missing and does not have an android:defaultValue");
        }
        // An int is read here, while the click listener that clears input carries the id as a
        // long.
        int charityId = bundle.getInt("charity_id");
        return new ToParticipateInSocialProjectFragmentArgs(charityId);
    }
}
