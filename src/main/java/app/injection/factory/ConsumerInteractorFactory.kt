/*
 * Builds a ConsumerInteractorImpl from two API providers, the database, the business data store,
 * an application context and the errors mapper. It then registers the result with the events
 * center through interceptFromConsumer before returning it. One get() call resolves every provider
 * once and yields one new interactor.
 */
package app.injection.factory

import android.content.Context
import api.RankFeedbackApi as ConsumerApiV1
import api.ConsumerApi as ConsumerApiV2
import app.event.EventType
import dagger.internal.Factory
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.ConsumerInteractorImpl

class ConsumerInteractorFactory(
    @JvmField val module: ToastUtils,
    @JvmField val contextProvider: Provider<Context>,
    @JvmField val errorsMapperProvider: Provider<ErrorsMapper>,
    @JvmField val apiV1Provider: Provider<ConsumerApiV1>,
    @JvmField val apiV2Provider: Provider<ConsumerApiV2>,
    @JvmField val databaseProvider: Provider<UployalDatabase>,
    @JvmField val businessDataStoreProvider: Provider<BusinessDataStore>,
    @JvmField val eventsCenterProvider: Provider<EventsCenter<EventType>>
) : Factory<Any> {

    /**
     * Providers are resolved in field order, but the constructor wants errorsMapper ahead of
     * context. The arguments below therefore follow the constructor's parameter order, not the
     * field order.
     */
    override fun get(): Any {
        val context = contextProvider.get()
        val errorsMapper = errorsMapperProvider.get()
        val apiV1 = apiV1Provider.get()
        val apiV2 = apiV2Provider.get()
        val database = databaseProvider.get()
        val businessDataStore = businessDataStoreProvider.get()
        val eventsCenter = eventsCenterProvider.get()
        return ConsumerInteractorImpl(
            errorsMapper,
            context,
            apiV1,
            apiV2,
            database,
            businessDataStore
        ).apply {
            // Registration happens inside apply: after construction, and before the instance
            // leaves get().
            eventsCenter.interceptFromConsumer(this)
        }
    }
}
