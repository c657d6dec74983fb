/*
 * Supplies the booking form's fallback guest minimum and its refusal texts from string resources,
 * as showBookingForm and the reservation sheet read them.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.content.Context
import io.uployal.pro.R

/**
 * The booking form's rules beyond the shop's own reservation limits: the fewest guests a table takes when the shop
 * sets none, and the title and messages of a refused form.
 */
class BookingConfigurator(private val context: Context) {
    val defaultMinGuestsCount = 1

    /**
     * Each text is looked up again on every read, so it follows the context's current resources.
     */
    val refusedTitle: String get() = context.getString(R.string.book_refused_title)
    val noShopMessage: String get() = context.getString(R.string.book_refused_no_shop)
    val noDateTimeMessage: String get() = context.getString(R.string.book_refused_no_date_time)
    val fullyReservedMessage: String get() = context.getString(R.string.book_refused_fully_reserved)

    /**
     * E.g. (2, null) fills the minimum-only text with 2, and (2, 6) fills the range text with
     * both.
     */
    fun guestsMessage(min: Int, max: Int?): String =
        if (max == null) context.getString(R.string.book_refused_guests_min, min)
        else context.getString(R.string.book_refused_guests_range, min, max)
}
