/*
 * Passes an updated profile to the profile assistant; a null profile is skipped.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.profile.ProfileResponse

internal suspend fun ConsumerInteractorImpl.processUpdatedProfile(profile: ProfileResponse?) {
    profile?.let { profileAssistant.processProfileResponse(it) }
}
