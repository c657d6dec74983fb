/*
 * Ends the local session by wiping stored data and then announcing the sign-out. The storage work
 * runs on the IO dispatcher. Database tables are cleared only when clearDatabase is true, whereas
 * the three data stores are cleared regardless of the flag.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.domain.interactors.events.AuthEvents

internal class SignOutSessionAction(private val interactor: AuthInteractorImpl) {

    suspend operator fun invoke(clearDatabase: Boolean) {
        withContext(Dispatchers.IO) {
            if (clearDatabase) {
                interactor.database.clearAllTables()
            }
            interactor.run {
                authDataStore.clearDataStore()
                businessDataStore.clearDataStore()
                pagingKeysDataStore.clearDataStore()
            }
        }
        // withContext suspends until the wipe finishes, so this SIGNED_OUT event is emitted only
        // after the data is gone.
        interactor.eventPublisher.emit(
            AuthEvents.SessionEvent(AuthEvents.SessionEvent.FallbackType.SIGNED_OUT)
        )
    }
}
