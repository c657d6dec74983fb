/*
 * Mirrors booking responses from the server into the local Room database. Each handler runs its
 * existence checks and writes in one withTransaction block, so they are applied together. A newly
 * booked item goes to the top by shifting the stored rows down one index. A rejection changes only
 * the status. Single and paged responses are merged with any stored row through mapper functions.
 * Paged loads clear the table on page 1 and compute positions from page number and page size.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import booking.BookedResponse
import booking.BookingItemResponse
import booking.BookingResponse
import mappers.mergeBooking
import mappers.toDbBooking
import api.response.PagedResult
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus

class BookingAssistant(
    private val database: UployalDatabase
) {
    suspend fun processBookedResponse(bookedResponse: BookedResponse) {
        database.withTransaction {
            // A booking already stored is left untouched, so a repeated response neither shifts
            // rows nor duplicates one.
            if (!database.getBookingDao().isBookingExists(bookedResponse.id)) {
                // Existing bookings move one position down to make room for the new one
                database.getBookingDao().getBookings().forEach { booking ->
                    database.getBookingDao().insertBooking(
                        booking.copy().apply { rowIndex = booking.rowIndex + 1 }
                    )
                }
                database.getBookingDao().insertBooking(bookedResponse.toDbBooking())
            }
        }
    }

    suspend fun processBookingRejectedResponse(bookingId: Int) {
        database.withTransaction {
            if (database.getBookingDao().isBookingExists(bookingId)) {
                // The rowIndex is set again on the copy so the rejected booking keeps its place in
                // the list.
                database.getBookingDao().getBooking(bookingId)?.let { booking ->
                    database.getBookingDao().insertBooking(
                        booking.copy(status = BookingStatus.REJECTED_BY_CONSUMER.value)
                            .apply { rowIndex = booking.rowIndex }
                    )
                }
            }
        }
    }

    suspend fun processBookingResponse(bookingResponse: BookingResponse) {
        database.withTransaction {
            // The stored row is passed to mergeBooking so stored values can be combined with the
            // response; a new booking gets null instead.
            if (database.getBookingDao().isBookingExists(bookingResponse.id)) {
                val bookingDao = database.getBookingDao()
                bookingDao.insertBooking(
                    mergeBooking(bookingResponse, bookingDao.getBooking(bookingResponse.id))
                )
            } else {
                database.getBookingDao().insertBooking(mergeBooking(bookingResponse, null))
            }
        }
    }

    suspend fun processBookingsResponse(
        pagedResponse: PagedResult<BookingItemResponse>,
        countPerPage: Int,
    ) {
        database.withTransaction {

            // Page 1 means a full refresh, so clearing drops bookings the server no longer
            // returns.
            if (pagedResponse.resolvePageNumber() == 1) {
                database.getBookingDao().clearBookings()
            }

            // Position example: page 3, 20 per page, index 4 gives (3 - 1) * 20 + 4 = 44.
            pagedResponse.items.forEachIndexed { index, item ->
                val position = (pagedResponse.resolvePageNumber() - 1) * countPerPage + index
                if (database.getBookingDao().isBookingExists(item.id)) {
                    val bookingDao = database.getBookingDao()
                    bookingDao.insertBooking(
                        item.toDbBooking(position, bookingDao.getBooking(item.id))
                    )
                } else {
                    database.getBookingDao().insertBooking(item.toDbBooking(position, null))
                }
            }
        }
    }
}
