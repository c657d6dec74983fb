package mappers

import booking.Booking
import booking.BookingResponse
import booking2.BookingShop

/**
 * A booking from the server as the bookings table row at [position]; a shop the answer leaves out is the stored
 * booking's.
 */
fun BookingResponse.toDbBooking(position: Int = 0, stored: Booking? = null): Booking = Booking(
    id, status, dateTimeFrom, dateTimeTo, tablesCount, isSingleTable, guestsCount, childGuestsCount,
    isPreOrderedExists, isSmokingPlaceNeeds, comment,
    shop?.let { BookingShop(it.id, it.name, it.city, it.address, it.thumbLogoUrl) } ?: stored?.shop,
).apply { rowIndex = position }

/** One booking from the server over the stored row: it keeps the row's place in the list (the top when new). */
fun mergeBooking(response: BookingResponse, stored: Booking?): Booking =
    response.toDbBooking(stored?.rowIndex ?: 0, stored)
