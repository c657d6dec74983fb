/*
 * Builds the booking sheet once, in init, from the shop the view model holds at that moment. Guest
 * counts fill the shared GuestAdapter, whose handler sends a tapped count at once. Date and time
 * sit in two NumberPickers that are read only on continue. Each date is kept as a pair of stored
 * and shown text, so a picker index maps back to the stored form.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import io.uployal.pro.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import ua.com.wl.presentation.views.adapters.GuestAdapter

/**
 * The booking form's sheet (reservation_bottom_sheet_dialog): the number of guests, from the fewest to the most the
 * shop takes, a tap on one sent at once through [onGuestsCount]; the date (the next [DAYS] days) and the start time
 * (every half hour), sent on continue through [onDateAndTime] as (time, date), "HH:mm" and "yyyy-MM-dd". A form
 * still without a guest count is then given the shop's fewest through [onGuestsCountSelected].
 */
class ReservationBottomSheetDialog(
    private val activity: Activity,
    private val guestAdapter: GuestAdapter,
    private val viewModel: BookFragmentVM?,
    private val onGuestsCount: (String) -> Unit,
    private val onDateAndTime: (String, String) -> Unit,
    private val onGuestsCountSelected: (String?) -> Unit,
) : BottomSheetDialog(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.reservation_bottom_sheet_dialog, null)
        val shop = viewModel?.shopData?.value
        val params = shop?.status
        val reservation = shop?.permissions?.reservationConfiguration
        // Fallback order: the shop's minimum, then the configurator's, then 1 when there is no
        // view model.
        val minGuests = reservation?.minGuestsCount ?: viewModel?.bookingConfigurator?.defaultMinGuestsCount ?: 1
        // Without a shop maximum the list runs nine above the minimum, e.g. 2 gives 2..11. A
        // maximum below the minimum is raised to it, so the list is never empty.
        val maxGuests = (reservation?.maxGuestsCount ?: (minGuests + MORE_GUESTS)).coerceAtLeast(minGuests)

        view.findViewById<MaterialTextView>(R.id.book_title_number).setText(R.string.book_guests_title)
        view.findViewById<RecyclerView>(R.id.quests_recycler_view).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            adapter = guestAdapter
        }
        guestAdapter.onGuestSelected = ReservationGuestItemHandler(activity, onGuestsCount)
        guestAdapter.updateItems((minGuests..maxGuests).map(Int::toString))

        view.findViewById<MaterialTextView>(R.id.book_title_time_and_date).setText(R.string.book_date_time_title)
        // Stored dates use Locale.US so the digits stay fixed, while shown labels use the device
        // locale for day and month names.
        val storage = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val shown = SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
        val day = Calendar.getInstance()
        // Today comes first; the calendar moves a day only after both texts are taken, so entry i
        // is i days ahead.
        val dates = (0 until DAYS).map {
            (storage.format(day.time) to shown.format(day.time)).also { day.add(Calendar.DAY_OF_MONTH, 1) }
        }
        // Minutes 0 to 1410 in steps of 30 give 48 entries, "00:00" to "23:30".
        val times = (0 until 24 * 60 step STEP_MINUTES).map { String.format(Locale.US, "%02d:%02d", it / 60, it % 60) }
        val datePicker = view.findViewById<NumberPicker>(R.id.picker_date).apply {
            // A stored date not among these gives -1, which setUp turns into today.
            setUp(dates.map { it.second }, dates.indexOfFirst { it.first == params?.date })
        }
        val timePicker = view.findViewById<NumberPicker>(R.id.picker_time).apply {
            // The stored start time, else the next half hour from now.
            val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
            // E.g. at 14:10, 850 / 30 = 28, and adding 1 gives 29, "14:30"; from 23:30 on, 48 is
            // capped at 47.
            setUp(times, times.indexOf(params?.timeFrom).takeIf { it >= 0 } ?: (now / STEP_MINUTES + 1).coerceAtMost(times.lastIndex))
        }

        view.findViewById<MaterialButton>(R.id.continue_button).apply {
            setText(R.string.book_continue)
            setOnClickListener {
                onDateAndTime(times[timePicker.value], dates[datePicker.value].first)
                // The guest count is read from the shop at tap time; a missing, non-numeric or
                // zero count all count as unset.
                val stored = viewModel?.shopData?.value?.status?.guestsCount?.toIntOrNull() ?: 0
                if (stored == 0) onGuestsCountSelected(minGuests.toString())
                dismiss()
            }
        }
        setContentView(view)
    }

    /** The choices as the picker's shown values, at [selected] (the first when there is none). */
    private fun NumberPicker.setUp(values: List<String>, selected: Int) {
        // The picker stops at the first and last value instead of looping round.
        wrapSelectorWheel = false
        minValue = 0
        // maxValue follows the list length, since NumberPicker rejects displayed values fewer than
        // its range holds.
        maxValue = values.lastIndex
        displayedValues = values.toTypedArray()
        // Keeps the picker's text field from being focused and edited.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        value = selected.coerceAtLeast(0)
    }

    private companion object {
        /** How many days ahead a table can be booked. */
        const val DAYS = 30

        /** The start times' step. */
        const val STEP_MINUTES = 30

        /** How many guests above the fewest the sheet offers when the shop sets no most. */
        const val MORE_GUESTS = 9
    }
}
