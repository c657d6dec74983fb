package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ua.com.wl.dlp.domain.interactors.events.AuthEvents

/**
 * When [shouldSignOut] is set, clears the database and the session data stores on
 * [Dispatchers.IO] and publishes an [AuthEvents.SessionEvent] with the
 * [AuthEvents.SessionEvent.FallbackType.SIGNED_OUT] fallback type.
 */
internal class SessionSignOutHandler(private val impl: AuthInteractorImpl) {

	/**
	 * Does nothing when shouldSignOut is false, so no stores are cleared and no event is
	 * published.
	 */
	suspend operator fun invoke(shouldSignOut: Boolean) {
		if (!shouldSignOut) return
		withContext(Dispatchers.IO) {
			with(impl) {
				database.clearAllTables()
				authDataStore.clearDataStore()
				businessDataStore.clearDataStore()
				pagingKeysDataStore.clearDataStore()
			}
		}

		// The event is published only after all stores are cleared, so listeners never observe
		// stale session data.
		val fallbackType = AuthEvents.SessionEvent.FallbackType.SIGNED_OUT
		val event = AuthEvents.SessionEvent(fallbackType)
		impl.eventPublisher.emit(event)
	}

}
