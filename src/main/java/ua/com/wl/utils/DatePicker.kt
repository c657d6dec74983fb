/*
 * Opens a date picker capped at the current moment and hands the chosen day back as a Calendar.
 */
package ua.com.wl.utils

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

/**
 * The date picker's settings for a birth date: the latest date it offers is today.
 */
object DatePickerConfig {
    fun maxDate(): Long = System.currentTimeMillis()
}

/**
 * A date picker opened on [calendar] (today when null); the chosen day reaches [onDateSet] as a calendar.
 */
fun Context.showDatePicker(calendar: Calendar?, config: DatePickerConfig, onDateSet: (Calendar) -> Unit): DatePickerDialog {
    val initial = calendar ?: Calendar.getInstance()
    val dialog = DatePickerDialog(
        this,
        { _, year, month, dayOfMonth ->
            onDateSet(Calendar.getInstance().apply { clear(); set(year, month, dayOfMonth) })
        },
        initial.get(Calendar.YEAR),
        initial.get(Calendar.MONTH),
        initial.get(Calendar.DAY_OF_MONTH)
    )
    // Days after now can't be picked.
    dialog.datePicker.maxDate = config.maxDate()
    dialog.show()
    return dialog
}
