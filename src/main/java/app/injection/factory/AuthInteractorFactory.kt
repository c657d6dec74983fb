/*
 * Builds an AuthInteractorImpl from six providers each time get() is called. The new interactor is
 * then handed to the events center's interceptFromConsumer before it is returned, so callers
 * receive an instance that is already hooked into that events center.
 */
package app.injection.factory

import api.AuthApi
import app.event.EventType
import dagger.internal.Factory
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.AuthDataStore
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.AuthInteractorImpl

class AuthInteractorFactory(
    @JvmField val module: ToastUtils,
    @JvmField val errorsMapperProvider: Provider<ErrorsMapper>,
    @JvmField val apiV2Provider: Provider<AuthApi>,
    @JvmField val databaseProvider: Provider<UployalDatabase>,
    @JvmField val authDataStoreProvider: Provider<AuthDataStore>,
    @JvmField val businessDataStoreProvider: Provider<BusinessDataStore>,
    @JvmField val pagingKeysDataStoreProvider: Provider<PagingKeysDataStore>,
    @JvmField val eventsCenterProvider: Provider<EventsCenter<EventType>>
) : Factory<Any> {

    /**
     * Each call builds a new AuthInteractorImpl. The events center provider is resolved along with
     * the others, even though the center is not a constructor argument.
     */
    override fun get(): Any {
        val errorsMapper = errorsMapperProvider.get()
        val apiV2 = apiV2Provider.get()
        val database = databaseProvider.get()
        val authDataStore = authDataStoreProvider.get()
        val businessDataStore = businessDataStoreProvider.get()
        val pagingKeysDataStore = pagingKeysDataStoreProvider.get()
        val eventsCenter = eventsCenterProvider.get()
        return AuthInteractorImpl(
            errorsMapper,
            apiV2,
            database,
            authDataStore,
            businessDataStore,
            pagingKeysDataStore
        ).apply {
            // This runs inside apply, so the interactor is handed to the events center before
            // get() returns it. No caller ever sees an instance that has not been passed through
            // interceptFromConsumer.
            eventsCenter.interceptFromConsumer(this)
        }
    }
}
