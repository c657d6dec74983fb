/*
 * Describes navigation to the social project detail destination. getActionId names the target, and
 * getArguments packs charityId under charity_id, the same key
 * SocialProjectDetailFragmentArgs.fromBundle requires; equality and hashing use only charityId.
 */
package ua.com.wl.presentation.screens.social_project.social_projects;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import io.uployal.pro.R;

public final class SocialProjectDetailAction implements NavDirections {
    public final int charityId;
    
    public SocialProjectDetailAction(int charityId) {
        this.charityId = charityId;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final Bundle getArguments() {
        // A fresh Bundle is made on each call.
        Bundle bundle = new Bundle();
        // Renaming this key without changing the reader would make that fromBundle throw
        // IllegalArgumentException.
        bundle.putInt("charity_id", charityId);
        return bundle;
    }
    
    @java.lang.Override
    public final int getActionId() {
        return R.id.socialProjectDetail;
    }
    
    @java.lang.Override
    public final boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SocialProjectDetailAction)) {
            return false;
        }
        SocialProjectDetailAction action = (SocialProjectDetailAction) other;
        return charityId == action.charityId;
    }
    
    @java.lang.Override
    public final int hashCode() {
        // The hash equals the id; 12 gives 12.
        return charityId;
    }
    
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final java.lang.String toString() {
        return "SocialProjectDetail(charityId=" + charityId + ")";
    }
}
