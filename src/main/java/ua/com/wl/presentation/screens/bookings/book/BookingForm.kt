/*
 * Checks a booking form against its shop and calls exactly one of the two callbacks. The cases are
 * tested in order, so the first rule broken picks the message.
 */
package ua.com.wl.presentation.screens.bookings.book

import app.shop.model.Shop
import com.google.android.play.core.assetpacks.c1_2
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams

/**
 * Checks the booking form kept on the shop (its booking parameters) and hands it on: a form without a shop, without a
 * date or a start time, on a fully reserved shop, or with fewer or more guests than the shop takes is refused through
 * [onError] (title, message); an unset single-table choice is one table. Otherwise [onConfirm] gets the shop's id and
 * the parameters to book with.
 */
fun showBookingForm(
    shop: Shop?,
    configurator: BookingConfigurator,
    onError: (String?, String?) -> Unit,
    onConfirm: (Int, BookingParams) -> Unit,
) {
    // Without a shop an empty BookingParams is used, though that case is refused first anyway.
    val params = shop?.status ?: BookingParams()
    val reservation = shop?.permissions?.reservationConfiguration
    // With no reservation rules or no minimum, the configurator's 1 applies, and no maximum means
    // no upper bound.
    val min = reservation?.minGuestsCount ?: configurator.defaultMinGuestsCount
    val max = reservation?.maxGuestsCount
    val guests = c1_2.m0(params.guestsCount)
    when {
        shop == null -> onError(configurator.refusedTitle, configurator.noShopMessage)
        params.date.isNullOrBlank() || params.timeFrom.isNullOrBlank() ->
            onError(configurator.refusedTitle, configurator.noDateTimeMessage)
        reservation?.fullyReserved == true -> onError(configurator.refusedTitle, configurator.fullyReservedMessage)
        // E.g. with min 2 and max 6, 7 guests get the range message with 2 and 6, while 4 passes.
        guests < min || (max != null && guests > max) -> onError(configurator.refusedTitle, configurator.guestsMessage(min, max))
        else -> onConfirm(shop.id, params.copy(isSingleTable = params.isSingleTable ?: true))
    }
}
