/*
 * Funnels three kinds of values into one Any-typed flow: form events, Overlay wrappers and Error
 * wrappers, so the collecting screen must tell them apart by type.
 */
package ua.com.wl.presentation.screens.cart.ordering

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import overlay.OverlayEvent

/** Between the checkout's view model and its screen: the form's events, the overlay (progress or alert) and errors. */
class UiEventInterlayer {

    data class Overlay(val event: OverlayEvent, val title: String? = null, val message: String? = null)
    data class Error(val error: Throwable)

    /**
     * tryEmit never suspends, and 16 extra slots hold values a slow collector has not yet taken.
     */
    private val _events = MutableSharedFlow<Any>(replay = 1, extraBufferCapacity = 16)
    /** Each event for the screen; the last one is kept for a screen that starts collecting later. */
    val events: SharedFlow<Any> = _events

    fun send(event: OrderingField) { _events.tryEmit(event) }

    fun send(event: OverlayEvent, title: String? = null, message: String? = null) { _events.tryEmit(Overlay(event, title, message)) }

    fun showError(error: Throwable) { _events.tryEmit(Error(error)) }
}
