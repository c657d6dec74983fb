/*
 * Builds a new ProfileDaoLookup and calls it, adding no logic of its own.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class ProfileFetch(private val impl: ConsumerInteractorImpl) {
    suspend operator fun invoke() = ProfileDaoLookup(impl)()
}
