/*
 * Builds the single-booking view model from the arguments bundle the screen was opened with,
 * asking each provider anew on every create call.
 */
package ua.com.wl.presentation.screens.bookings.booking

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import app.repository.BookingsRepository
import javax.inject.Provider
import ua.com.wl.utils.NetworkStatusTracker
import viewmodel.ViewModelAssistedFactory

/** Builds BookingFragmentVM for the booking the screen was opened with (its "table_reservation_id" argument). */
class BookingFragmentVMFactory(
    @JvmField val applicationProvider: Provider<Application>,
    @JvmField val bookingsRepositoryProvider: Provider<BookingsRepository>,
    @JvmField val networkStatusTrackerProvider: Provider<NetworkStatusTracker>,
) : ViewModelAssistedFactory {
    /**
     * Bundle.getInt gives 0 when the key is absent, so a screen opened without it passes a booking
     * id of 0.
     */
    override fun create(bundle: Bundle): ViewModel = BookingFragmentVM(
        applicationProvider.get(),
        bundle.getInt("table_reservation_id"),
        bookingsRepositoryProvider.get(),
        networkStatusTrackerProvider.get()
    )
}
