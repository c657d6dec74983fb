/*
 * Dispatches on id on every get. Id 1 gives a new MapWorkerFactory, 2 the Gson from PageUrlParser,
 * and anything else a new EventsCenter.
 */
package app.providers

import androidx.work.ListenableWorker
import app.di.factories.MapWorkerFactory
import app.event.EventType
import app.util.net.PageUrlParser
import assisted.ChildWorkerFactory
import dagger.internal.Factory
import javax.inject.Provider
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter

/**
 * One class for three bindings that take a single argument, chosen by [id]: 1 the app's WorkerFactory over the
 * provider of the worker factories keyed by worker class, 2 the Gson the network layer reads and writes with (the
 * network module), 3 the EventsCenter the interactors publish to (the interactors' module).
 */
class SingleArgFactory(private val module: Any, private val id: Int) : Factory<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (id) {
        // module must be a Provider of the worker-class map. The map cast is unchecked, so
        // mismatched entry types only show up once entries are used.
        1 -> MapWorkerFactory(
            (module as Provider<*>).get() as Map<Class<out ListenableWorker>, ChildWorkerFactory<out ListenableWorker>>
        )
        // An id other than 1 or 2 falls through to the EventsCenter branch, and each call builds a
        // separate one.
        2 -> PageUrlParser.createGson()
        else -> EventsCenter<EventType>()
    }
}
