/*
 * Reads the shop from the interactor's profile DAO in a suspending call.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class LeaveFeedbackProfileLookup(private val impl: ConsumerInteractorImpl) {
    suspend operator fun invoke() = impl.getProfileDao().getShop()
}
