package ua.com.wl.presentation.screens.bookings.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.emitResource
import flow.emitWithPayload
import flow.latestValue
import flow.setIdle
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import paging.ArticleAction
import paging.PagingResult
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker

class BookingFragmentVM(
    private val bookingId: Int,
    private val bookingsRepository: BookingsRepository,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel<Unit, ArticleAction, PagingResult<Unit>>(null) {

    val uiState: LiveData<PagingResult<Unit>> = liveData {
        // collectLatest cancels an in-flight load or reject when a newer action arrives, so only
        // the latest action's emissions reach the UI.
        actions.collectLatest { action ->
            when (action) {
                is ArticleAction.BookingStateDefaults -> loadBooking(force = false, liveDataScope = this)
                is ArticleAction.Refresh -> loadBooking(force = true, liveDataScope = this)
                is BookingAction.BookingDestinationDefault -> rejectBooking(liveDataScope = this)
                else -> Unit
            }
        }
    }

    init {
        // Reacts to every change of the network availability
        viewModelScope.launch {
            networkStatusTracker
                .availability
                .collectLatest { isAvailable ->
                    onNetworkStateChanged(isAvailable)
                }
        }
    }

    /**
     * Returns null instead of an error when the fetch fails.
     */
    suspend fun fetchBooking() = bookingsRepository.fetchBooking(bookingId).dataOrNull()

    private suspend fun loadBooking(
        force: Boolean,
        liveDataScope: LiveDataScope<PagingResult<Unit>>
    ) {
        liveDataScope.emitBoolean(force)

        // The repository call runs on the IO dispatcher while emissions stay on the liveData
        // builder's context.
        withContext(CoroutineDefaults.ioDispatcher) { bookingsRepository.getBooking(bookingId) }
            .onComplete { liveDataScope.emitLoading() }
            .onSuccess { liveDataScope.emitEmpty() }
            .onError { liveDataScope.emitError(it) }
            .onComplete {
                // Resets the state to idle before re-emitting the last value, so an observer sees
                // the loading or error emission end.
                uiState.setIdle()
                liveDataScope.emitLastValue()
            }
    }

    private suspend fun rejectBooking(liveDataScope: LiveDataScope<PagingResult<Unit>>) {
        // Rejecting needs a prior state to attach the payload to; before any state has been
        // emitted the action is ignored.
        val lastState = uiState.latestValue() ?: return
        liveDataScope.emitWithPayload(lastState, BookingActionState.Loading)

        withContext(CoroutineDefaults.ioDispatcher) { bookingsRepository.rejectBooking(bookingId) }
            .onSuccess { liveDataScope.emitWithPayload(lastState, BookingActionState.Rejected()) }
            .onError { liveDataScope.emitWithPayload(lastState, BookingActionState.Rejected(it, false)) }
            .onComplete {
                uiState.setIdle()
                // Re-emits the pre-reject state so the rejection payload is shown once and not
                // replayed to later observers.
                liveDataScope.emitResource(lastState)
            }
    }
}
