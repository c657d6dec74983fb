/*
 * Runs a request as given and returns its result unchanged; handle writes a failure to the log at
 * warning level.
 */
package ua.com.wl.presentation.screens.bookings.book

import timber.log.Timber
import ua.com.wl.dlp.domain.Result

/** Runs a screen's request and logs the failures it hands back (the screen shows them itself). */
class ErrorHandler {
    suspend inline fun <T> request(block: suspend () -> Result<T>): Result<T> = block()

    fun handle(error: Throwable) {
        Timber.w(error, "Booking refused")
    }
}
