/*
 * Builds a NewsFeedInteractorImpl from the context, errors mapper, news API and database. It then
 * hands the interactor to the events center's interceptFromConsumer before returning it. Each
 * get() call resolves all five providers and makes one new interactor.
 */
package app.injection.factory

import android.content.Context
import api.NewsApi as NewsFeedApi
import app.event.EventType
import dagger.internal.Factory
import di.ToastUtils
import errors.ErrorsMapper
import javax.inject.Provider
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.NewsFeedInteractorImpl

class NewsFeedInteractorFactory(
    @JvmField val module: ToastUtils,
    @JvmField val contextProvider: Provider<Context>,
    @JvmField val errorsMapperProvider: Provider<ErrorsMapper>,
    @JvmField val apiV2Provider: Provider<NewsFeedApi>,
    @JvmField val databaseProvider: Provider<UployalDatabase>,
    @JvmField val eventsCenterProvider: Provider<EventsCenter<EventType>>
) : Factory<Any> {

    override fun get(): Any {
        val context = contextProvider.get()
        val errorsMapper = errorsMapperProvider.get()
        val apiV2 = apiV2Provider.get()
        val database = databaseProvider.get()
        // The events center is resolved here, ahead of construction, but it is only used once the
        // interactor exists.
        val eventsCenter = eventsCenterProvider.get()
        return NewsFeedInteractorImpl(
            errorsMapper,
            context,
            apiV2,
            database
        ).apply {
            // Because this is inside apply, registration completes before the caller receives the
            // instance.
            eventsCenter.interceptFromConsumer(this)
        }
    }
}
