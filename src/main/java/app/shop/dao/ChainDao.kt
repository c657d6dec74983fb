/*
 * The suspend contract BookingDaoImpl fulfils: inserts replace, and getBookings orders by
 * index_in_response.
 */
package app.shop.dao

import booking.Booking

/**
 * The bookings DAO (BookingDaoImpl); suspend functions, called by the BookingAssistant.
 */
interface ChainDao {
    suspend fun insertBooking(item: Booking)

    suspend fun isBookingExists(id: Int): Boolean

    suspend fun getBookings(): List<Booking>

    suspend fun getBooking(id: Int): Booking?

    suspend fun clearBookings()
}
