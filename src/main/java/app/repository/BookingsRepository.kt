/*
 * Declares booking access through the domain Result wrapper: one server page by number and size, a
 * paging flow, single-booking reads, and a rejection. Every call but the paging flow suspends.
 */
package app.repository

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.response.PagedResult
import booking.Booking
import booking.BookingItemResponse
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.domain.Result

/**
 * The consumer's table bookings: pages of them from the server kept in the bookings table, one booking refreshed or
 * read from the table, and a booking cancelled (rejected by the consumer).
 */
interface BookingsRepository {
    /**
     * The page inside Result is nullable, so a success may carry no page.
     */
    suspend fun fetchBookings(pageNumber: Int, countPerPage: Int): Result<PagedResult<BookingItemResponse>?>

    /**
     * Not suspend: the flow does its work when collected, with the given PagingConfig.
     */
    fun bookingsPagingData(pagingConfig: PagingConfig): Flow<PagingData<Booking>>

    /** The booking from the server, stored; the stored row as it is then. */
    suspend fun getBooking(bookingId: Int): Result<Booking?>

    /** The stored booking. */
    suspend fun fetchBooking(bookingId: Int): Result<Booking?>

    /**
     * Returns a nullable booking inside Result.
     */
    suspend fun rejectBooking(bookingId: Int): Result<Booking?>
}
