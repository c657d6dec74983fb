package app.shop.dao

import booking.Booking

/**
 * The bookings DAO (BookingDaoImpl); a suspend function.
 */
interface ChainDao {
    suspend fun insert(item: Booking)
}
