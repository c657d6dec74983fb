/*
 * Keeps one conflated channel per event class in a concurrent map. send writes to the channel of
 * the event's runtime class, and of<T>() reads the channel keyed by T. A newer event of a kind
 * replaces an older one that has not been taken yet.
 */
package ua.com.wl.presentation.screens.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * A view model's one-off events for its screen, by kind: `send` keeps the latest event of its kind until the screen
 * takes it through `of<Kind>()`, so an event sent before the screen observes is not lost, and each is delivered once.
 */
class EventHolder<E : Any> {

    @PublishedApi
    internal val channels = ConcurrentHashMap<Class<*>, Channel<E>>()

    @PublishedApi
    internal fun channel(kind: Class<*>): Channel<E> = channels.getOrPut(kind) { Channel(Channel.CONFLATED) }

    fun send(event: E) {
        // trySend never suspends on a conflated channel; it overwrites any pending event.
        channel(event.javaClass).trySend(event)
    }

    /**
     * Keyed by T itself, so it sees only events whose runtime class is exactly T, not its
     * subclasses; receiveAsFlow hands each event to just one collector.
     */
    inline fun <reified T : E> of(): LiveData<T> = channel(T::class.java).receiveAsFlow().filterIsInstance<T>().asLiveData()
}
