/*
 * ViewModel for a booking screen that loads a shop through its shop chain and keeps the booking
 * parameters stored in the shop's status. Form events sent with sendUiEvent pass through a shared
 * flow that is collected only after onCreate has run. Field events rewrite the status under a
 * mutex, Confirm opens the booking form and sends a create request, and Clear removes the status.
 * Results reach the screen through shopData and the commands flow, while every fetchShop call also
 * refreshes shopChain, which drives bookingAvailability.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.repository.ShopsRepository

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import requests.BookingRequests

import app.shop.model.Shop
import app.shop.model.ShopChain

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams

import ui.UiCommands

class BookFragmentVM(
    application: Application,
    val shopsRepository: ShopsRepository,
    val bookingConfigurator: BookingConfigurator,
    val errorHandler: ErrorHandler,
) : StatelessFragmentViewModel(application) {

    val shopData = MutableLiveData<Shop?>()

    private val shopChain = MutableStateFlow<ShopChain?>(null)

    /**
     * There is no replay, so an event emitted before collectUiEvents has subscribed is dropped.
     */
    private val uiEvents = MutableSharedFlow<BookingFormEvent>()

    private var uiEventsJob: Job? = null

    /** One change of the form at a time: each reads the stored shop and writes it back. */
    private val paramsLock = Mutex()

    val commands = MutableSharedFlow<Any?>(extraBufferCapacity = COMMANDS_BUFFER)

    /**
     * When a new chain arrives, flatMapLatest cancels the observation of the previous one, and a
     * null chain gives a flow that emits nothing.
     */
    val bookingAvailability = shopChain.flatMapLatest { chain ->
        if (chain != null) {
            shopsRepository.observeBookingAvailability(chain)
        } else {
            emptyFlow()
        }
    }

    init {
        viewModelScope.launch {
            // Loading the shop also sets shopChain, so availability starts following the chain
            // from construction.
            shopData.postValue(fetchShop())
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        collectUiEvents()
    }

    override fun onCleared() {
        commands.resetReplayCache()
    }

    fun sendUiEvent(event: BookingFormEvent) {
        viewModelScope.launch {
            uiEvents.emit(event)
        }
    }

    private fun collectUiEvents() {
        // Without this guard, a repeated onCreate would add a second collector and every event
        // would be handled twice.
        if (uiEventsJob?.isActive == true) return
        uiEventsJob = viewModelScope.launch {
            uiEvents.collect { event ->
                when (event) {
                    is BookingFormEvent.Confirm -> createBooking()
                    is BookingFormEvent.DateAndTimeFrom -> updateBookingParams { copy(date = event.date, timeFrom = event.time) }
                    is BookingFormEvent.GuestsCount -> updateBookingParams { copy(guestsCount = event.count) }
                    is BookingFormEvent.Comment -> updateBookingParams { copy(comment = event.comment) }
                    is BookingFormEvent.Clear -> deleteBooking()
                    is BookingFormEvent.Dismiss -> Unit
                }
            }
        }
    }

    /**
     * The shop is read again when Confirm arrives, so the form opens with the latest stored
     * status.
     */
    private fun createBooking() {
        viewModelScope.launch {
            val shop = fetchShop()
            resetState()
            showBookingForm(
                shop,
                configurator = bookingConfigurator,
                onError = { title, message ->
                    commands.tryEmit(UiCommands.alert(BookingEffect.Alert(title, message)))
                },
                onConfirm = { shopId, bookingParams ->
                    viewModelScope.launch {
                        // The result callbacks only emit commands, and the screen is expected to
                        // collect them to close, alert or refresh.
                        errorHandler.request {
                            shopsRepository.createBooking(BookingRequests.create(shopId, bookingParams))
                        }.onComplete {
                            commands.tryEmit(UiCommands.hideProgress())
                        }.onSuccess { booking ->
                            if (booking == null) {
                                // A successful call without a booking still closes the screen, but
                                // it carries no created id.
                                commands.tryEmit(UiCommands.close(null))
                            } else {
                                commands.tryEmit(UiCommands.close(BookingEffect.Created(booking.id)))
                            }
                        }.onFailure { error ->
                            errorHandler.handle(error)
                            commands.tryEmit(UiCommands.error(error))
                        }.onComplete {
                            commands.tryEmit(UiCommands.refresh())
                        }
                    }
                }
            )
        }
    }

    private fun updateBookingParams(change: BookingParams.() -> BookingParams) {
        viewModelScope.launch {
            // The lock keeps two quick edits from both reading the same status, where the later
            // write would drop the other's change.
            paramsLock.withLock { fetchShop()?.let { shop ->
                val currentParams = shop.status
                // With no stored status, the change is applied to a default BookingParams, so the
                // first edit creates the status.
                val bookingParams = (currentParams ?: BookingParams()).change()
                // A missing isSingleTable becomes true and a missing guestsCount becomes "0". For
                // example, setting only a comment on an empty status also stores isSingleTable =
                // true and guestsCount = "0".
                fun BookingParams.reapplyTableIfAvailable() = takeIf {
                    it.isSingleTable == null
                }?.copy(isSingleTable = true) ?: this

                fun BookingParams.reapplyGuestsIfAvailable() = takeIf {
                    it.guestsCount == null
                }?.copy(guestsCount = "0") ?: this
                val params = bookingParams.reapplyTableIfAvailable().reapplyGuestsIfAvailable()
                when {
                    // Equal params skip both the write and the LiveData update, so repeating the
                    // same value costs no repository call.
                    params == currentParams -> Unit
                    else -> {
                        // The fetched shop is changed in place, and the same object is saved and
                        // then posted.
                        shopsRepository.updateShop(shop.apply { status = params })
                        shopData.postValue(shop)
                    }
                }
            }
            }
        }
    }

    suspend fun deleteBooking() {
        // This suspends inside the event collector, so the next event waits until the status is
        // cleared.
        var shop = fetchShop()
        if (shop != null) {
            shopsRepository.updateShop(shop.apply { status = null })
            shopData.postValue(shop)
        }
    }

    /** Shows the progress while the form is checked and sent. */
    private fun resetState() {
        commands.tryEmit(UiCommands.showProgress())
    }

    // The shop is only loaded when a shop chain is available.
    private suspend fun fetchShop(): Shop? {
        // A failed chain lookup is treated as no chain, which also switches bookingAvailability to
        // the empty flow.
        val chain = shopsRepository.getShopChain().getOrNull()
        shopChain.value = chain
        if (chain != null) {
            return shopsRepository.getShop(chain).getOrNull()
        }
        return null
    }

    private companion object {
        /**
         * A request sends up to three commands at once (hide the progress, its result, the reset) from the main
         * thread the screen collects them on: each needs a slot, or tryEmit drops it before the screen reads it.
         */
        const val COMMANDS_BUFFER = 8
    }
}
