package ua.com.wl.presentation.screens.bookings.book

import android.app.Activity
import ua.com.wl.data.system.VibrationHelper

// Gives a short haptic feedback before passing the chosen guest item on.
internal class ReservationGuestItemHandler(
    private val context: Activity,
    private val guestItemHandler: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(item: String) {
        // Vibration runs first, so the feedback fires even if the wrapped handler throws; the
        // value 20 goes to the helper unchanged.
        VibrationHelper.vibrate(context, 20)
        guestItemHandler(item)
    }
}
