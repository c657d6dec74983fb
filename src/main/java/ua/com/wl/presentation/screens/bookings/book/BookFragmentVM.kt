package ua.com.wl.presentation.screens.bookings.book

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.a0_2
import androidx.lifecycle.viewModelScope

import com.google.android.play.core.assetpacks.c1_2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import requests.BookingRequests

import app.shop.model.Shop
import app.shop.model.ShopChain

import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.utils.FlowUtils

import ui.UiCommands

class BookFragmentVM protected constructor(

) : StatelessFragmentViewModel(null) {

    lateinit var shopsRepository: ShopsRepository
    lateinit var bookingConfigurator: BookingConfigurator
    lateinit var errorHandler: ErrorHandler

    val shopData = a0_2<Shop?>()

    private val shopChain = MutableStateFlow<ShopChain?>(null)

    private val uiEvents = MutableSharedFlow<BookingFormEvent>()

    /**
     * One spare buffer slot lets tryEmit in the callbacks succeed without suspending while no
     * collector is active; with no slot and no subscriber it would return false.
     */
    private val commands = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    /**
     * Switches to the availability stream of the newest chain and drops the previous chain's
     * stream; while the chain is null nothing is emitted.
     */
    val bookingAvailability = shopChain.flatMapLatest { chain ->
        if (chain != null) {
            shopsRepository.observeBookingAvailability(chain)
        } else {
            FlowUtils.empty()
        }
    }

    init {
        viewModelScope.launch {
            shopData.l(fetchShop())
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
        viewModelScope.launch {
            // Events are handled one at a time in emit order; the collector is started in
            // onCreate, and an event emitted before then is lost.
            uiEvents.collect { event ->
                when (event) {
                    is BookingFormEvent.CreateBooking -> createBooking()
                    is BookingFormEvent.UpdateBooking -> updateBookingParams(event.bookingParams)
                    is BookingFormEvent.DeleteBooking -> deleteBooking()
                }
            }
        }
    }

    private fun createBooking() {
        viewModelScope.launch {
            // The shop is loaded again for each booking rather than taken from shopData, and it
            // may be null.
            val shop = fetchShop()
            resetState()
            showBookingForm(
                shop,
                configurator = bookingConfigurator,
                onError = { title, message ->
                    commands.tryEmit(UiCommands.hideProgress())
                },
                onConfirm = { shopId, bookingParams ->
                    viewModelScope.launch {
                        errorHandler.request {
                            shopsRepository.createBooking(BookingRequests.create(shopId, bookingParams))
                        }.onLoading {
                            commands.tryEmit(UiCommands.hideProgress())
                        }.onSuccess { booking ->
                            if (booking == null) {
                                commands.tryEmit(UiCommands.close(null))
                            } else {
                                commands.tryEmit(UiCommands.close(BookingEffect.Created(booking.value)))
                            }
                        }.onFailure { error ->
                            errorHandler.handle(error)
                        }.onLoading {
                            commands.tryEmit(UiCommands.refresh())
                        }
                    }
                }
            )
        }
    }

    private fun updateBookingParams(bookingParams: BookingParams) {
        viewModelScope.launch {
            // No update is made when no shop can be loaded, including when there is no chain.
            fetchShop()?.let { shop ->
                val currentParams = shop.openingHours
                // Fills an unset table flag with true and leaves a set one unchanged.
                fun BookingParams.reapplyTableIfAvailable() = takeIf {
                    it.isSingleTable == null
                }?.copy(isSingleTable = true) ?: this

                // Fills an unset guest count with "0" so an empty count compares equal to a stored
                // default.
                fun BookingParams.reapplyGuestsIfAvailable() = takeIf {
                    it.guestsCount == null
                }?.copy(guestsCount = "0") ?: this
                // Defaults are applied before the comparison, so params that differ only in unset
                // fields do not cause an update.
                val params = bookingParams.reapplyTableIfAvailable().reapplyGuestsIfAvailable()
                when {
                    // Equal params leave the shop unchanged and skip the repository write.
                    params == currentParams -> Unit
                    else -> {
                        shopsRepository.updateShop(c1_2.M1(shop, params))
                    }
                }
            }
        }
    }

    private suspend fun deleteBooking() {
        var shop = fetchShop()
        if (shop != null) {
            // Passing null as the params clears the booking from the stored shop.
            shopsRepository.updateShop(c1_2.M1(shop, null))
        }
    }

    // The shop is only loaded when a shop chain is available.
    private suspend fun fetchShop(): Shop? {
        // A failed chain lookup is treated like a missing chain and gives null.
        val chain = shopsRepository.getShopChain().getOrNull()
        if (chain != null) {
            return shopsRepository.getShop(chain).getOrNull()
        }
        return null
    }
}
