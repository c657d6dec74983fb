/*
 * Builds the bookings paging flow once in the constructor and caches it in viewModelScope. Later
 * collectors, such as a recreated view, get the pages already loaded instead of starting a fresh
 * load. pagingState starts at IdleState and changes only through onPagingSheetState.
 */
package ua.com.wl.presentation.screens.bookings;

import android.app.Application;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingData;

import app.repository.BookingsRepository;
import booking.Booking;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import paging.PagingState;
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel;
import ua.com.wl.utils.PagingFlowsKt;

/**
 * View model for the bookings screen: the consumer's bookings paged (kept for the screen's lifetime), and the list's
 * paging state as the adapter reports it.
 */
public final class BookingsFragmentVM extends StatelessFragmentViewModel {
    private final Flow<PagingData<Booking>> bookingsData;
    private final MutableStateFlow<PagingState> pagingState = StateFlowKt.MutableStateFlow(PagingState.IdleState.INSTANCE);

    public BookingsFragmentVM(Application application, BookingsRepository bookingsRepository) {
        super(application);
        // cachedIn is applied once, here. Calling it per collection would start a new load each
        // time. The cache lives until the view model's scope is cancelled.
        bookingsData = CachedPagingDataKt.cachedIn(
                bookingsRepository.bookingsPagingData(PagingFlowsKt.defaultPagingConfig()), ViewModelKt.getViewModelScope(this));
    }

    public final Flow<PagingData<Booking>> getBookingsData() {
        return bookingsData;
    }

    public final MutableStateFlow<PagingState> getPagingState() {
        return pagingState;
    }

    /**
     * Overwrites the current value. A state equal to the current one is not re-emitted, because
     * StateFlow drops duplicates by equals.
     */
    public final void onPagingSheetState(PagingState sheetState) {
        pagingState.setValue(sheetState);
    }
}
