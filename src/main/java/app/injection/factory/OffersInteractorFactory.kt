/*
 * Builds an OffersInteractorImpl from two offer APIs, two UployalDatabase instances, a paging keys
 * data store, the context and the errors mapper. It then passes the interactor to the events
 * center's interceptFromConsumer before returning it. Each get() call resolves every provider once
 * and yields a fresh interactor.
 */
package app.injection.factory

import android.content.Context
import api.FavoriteOffersApi as OffersApiV1
import api.OfferApi as OffersApiV2
import app.event.EventType
import dagger.internal.Factory
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl

class OffersInteractorFactory(
        @JvmField val module: ToastUtils,
        @JvmField val contextProvider: Provider<Context>,
        @JvmField val errorsMapperProvider: Provider<ErrorsMapper>,
        @JvmField val apiV1Provider: Provider<OffersApiV1>,
        @JvmField val apiV2Provider: Provider<OffersApiV2>,
        @JvmField val databaseProvider: Provider<UployalDatabase>,
        @JvmField val inMemoryDatabaseProvider: Provider<UployalDatabase>,
        @JvmField val pagingKeysDataStoreProvider: Provider<PagingKeysDataStore>,
        @JvmField val eventsCenterProvider: Provider<EventsCenter<EventType>>
) : Factory<Any> {

    override fun get(): Any {
        val context = contextProvider.get()
        val errorsMapper = errorsMapperProvider.get()
        val apiV1 = apiV1Provider.get()
        val apiV2 = apiV2Provider.get()
        val database = databaseProvider.get()
        val inMemoryDatabase = inMemoryDatabaseProvider.get()
        val pagingKeysDataStore = pagingKeysDataStoreProvider.get()
        val eventsCenter = eventsCenterProvider.get()
        // database and inMemoryDatabase share the type UployalDatabase, so their order here must
        // match the constructor's parameter order. A swap would not be a compile error.
        return OffersInteractorImpl(
                errorsMapper,
                context,
                apiV1,
                apiV2,
                database,
                inMemoryDatabase,
                pagingKeysDataStore
        ).apply {
            // Registration inside apply means the caller never receives an interactor that has not
            // been passed to the events center.
            eventsCenter.interceptFromConsumer(this)
        }
    }
}
