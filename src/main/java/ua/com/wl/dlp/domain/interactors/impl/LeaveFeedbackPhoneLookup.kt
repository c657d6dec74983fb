/*
 * Picks the feedback phone number: the given phone if it is non-null, otherwise the profile's
 * phone, otherwise null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.data.profile.Profile

internal class LeaveFeedbackPhoneLookup(private val phone: String?, private val profile: Profile?) : () -> String? {
    override fun invoke(): String? {
        return phone ?: profile?.phone
    }
}
