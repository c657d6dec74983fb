/*
 * Runs CurrentRankFetch inside the interactor's trySql wrapper and returns whatever trySql
 * returns.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class CurrentRankRequest(private val impl: ConsumerInteractorImpl) {
    suspend operator fun invoke() = impl.trySql {
        CurrentRankFetch(impl)()
    }
}
