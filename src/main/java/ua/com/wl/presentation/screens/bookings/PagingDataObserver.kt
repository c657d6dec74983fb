/*
 * Submits each PagingData to the adapter on the immediate form of
 * CoroutineDefaults.fallbackDispatcher.
 */
package ua.com.wl.presentation.screens.bookings

import androidx.paging.PagingData
import booking.Booking
import kotlinx.coroutines.withContext
import ua.com.wl.utils.CoroutineDefaults

suspend fun BookingsFragment.observePagingData(pagingData: PagingData<Booking>) = withContext(CoroutineDefaults.fallbackDispatcher.immediate) {
    adapter.submitData(pagingData = pagingData)
}
