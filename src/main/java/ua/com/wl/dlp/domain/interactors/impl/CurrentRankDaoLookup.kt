/*
 * Reads the city from the interactor's profile DAO in a suspending call.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class CurrentRankDaoLookup(private val impl: ConsumerInteractorImpl) {
    suspend operator fun invoke() = impl.getProfileDao().getCity()
}
