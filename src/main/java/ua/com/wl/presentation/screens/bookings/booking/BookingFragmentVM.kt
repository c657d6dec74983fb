/*
 * Drives one booking's screen. fetch, refresh and rejectBooking only set the actions StateFlow.
 * uiState collects that flow, runs a load or a cancel against BookingsRepository, emits the
 * resulting states and then sets the action idle. A successful call posts the returned booking to
 * booking. The network tracker keeps isNetworkAvailable current and reloads after a failed load
 * once the network returns.
 */
package ua.com.wl.presentation.screens.bookings.booking

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import booking.Booking
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import flow.emitBoolean
import flow.emitEmpty
import flow.emitError
import flow.emitLastValue
import flow.emitLoading
import flow.emitResource
import flow.emitWithPayload
import app.repository.BookingsRepository
import flow.latestValue
import flow.setIdle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import paging.ArticleAction
import paging.PagingResult
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.utils.CoroutineDefaults
import ua.com.wl.utils.NetworkStatusTracker

class BookingFragmentVM(
    application: Application,
    private val bookingId: Int,
    private val bookingsRepository: BookingsRepository,
    networkStatusTracker: NetworkStatusTracker
) : StatelessFragmentViewModel(application) {

    /** The screen's pending action: the first load, a refresh, the booking's cancelling; Idle once handled. */
    private val actions = MutableStateFlow<ArticleAction>(ArticleAction.BookingStateDefaults)

    /** Unknown until the tracker reports; a call made offline fails by itself. */
    private var isNetworkAvailable = true

    /**
     * The liveData block runs only while uiState has active observers, and the StateFlow keeps the
     * latest action in the meantime, so its initial value starts the first load on first
     * observation. collectLatest cancels a load or cancel still running when a newer action
     * arrives.
     */
    val uiState: LiveData<PagingResult<Unit>> = liveData {
        actions.collectLatest { action ->
            when (action) {
                is ArticleAction.BookingStateDefaults -> loadBooking(force = false, liveDataScope = this)
                is ArticleAction.Refresh -> loadBooking(force = true, liveDataScope = this)
                is BookingDestination.BookingDefault -> rejectBooking(liveDataScope = this)
                else -> Unit
            }
        }
    }

    /** The booking as last read (the screen's card); a cancel updates its status. */
    val booking = MutableLiveData<Booking?>()

    init {
        // Reacts to every change of the network availability
        viewModelScope.launch {
            // Collected in viewModelScope, so it stops when the view model is cleared; each
            // reported value overwrites isNetworkAvailable.
            networkStatusTracker
                .availability
                .collectLatest { isAvailable ->
                    onNetworkStateChanged(isAvailable)
                }
        }
    }

    /**
     * Reads the booking directly, outside the action flow, giving null when the repository result
     * fails; neither uiState nor booking is updated.
     */
    suspend fun fetchBooking() = bookingsRepository.fetchBooking(bookingId).getOrNull()

    /** Loads the booking (the screen's first load). */
    fun fetch() {
        actions.value = ArticleAction.BookingStateDefaults
    }

    fun refresh() {
        // A StateFlow ignores a value equal to its current one, so this takes effect only once the
        // previous Refresh has been set idle.
        actions.value = ArticleAction.Refresh
    }

    /** Cancels the booking; false (nothing sent) while the network is known to be down. */
    fun rejectBooking(): Boolean {
        // Availability is assumed true until the tracker reports, so a request made before the
        // first report goes through.
        if (!isNetworkAvailable) return false
        actions.value = BookingDestination.BookingDefault()
        return true
    }

    /** Back online after a failed load: loads again. */
    private fun onNetworkStateChanged(isAvailable: Boolean) {
        isNetworkAvailable = isAvailable
        // Example: a load made offline ends in Failure, and when the tracker later reports true,
        // refresh() loads again. Any other last state, or a report of false, only updates the
        // flag.
        if (isAvailable && uiState.latestValue is PagingResult.Failure) refresh()
    }

    private suspend fun loadBooking(
        force: Boolean,
        liveDataScope: LiveDataScope<PagingResult<Unit>>
    ) {
        liveDataScope.emitBoolean(force)

        // The repository call runs on the IO dispatcher, and the callback chain continues in the
        // liveData block's context.
        withContext(Dispatchers.IO) { bookingsRepository.getBooking(bookingId) }
            .onComplete { liveDataScope.emitLoading() }
            .onSuccess { booking.postValue(it) }
            .onSuccess { liveDataScope.emitEmpty() }
            .onFailure { liveDataScope.emitError(it) }
            .onComplete {
                // The action is set idle before the last emission, so a later repeat of the same
                // action is a change the flow passes on.
                actions.setIdle()
                liveDataScope.emitLastValue()
            }
    }

    private suspend fun rejectBooking(liveDataScope: LiveDataScope<PagingResult<Unit>>) {
        // With no state emitted yet, there is nothing to attach the cancel's payload to, so it
        // returns without emitting.
        val lastState = uiState.latestValue ?: return
        // lastState is read once, so the loading, result and final emissions all carry the state
        // from before the cancel and only the payload changes.
        liveDataScope.emitWithPayload(lastState, BookingActionState.Loading)

        withContext(Dispatchers.IO) { bookingsRepository.rejectBooking(bookingId) }
            .onSuccess { booking.postValue(it) }
            .onSuccess { liveDataScope.emitWithPayload(lastState, BookingActionState.Rejected()) }
            .onFailure { liveDataScope.emitWithPayload(lastState, BookingActionState.Rejected(false, it)) }
            .onComplete {
                actions.setIdle()
                liveDataScope.emitResource(lastState)
            }
    }
}
