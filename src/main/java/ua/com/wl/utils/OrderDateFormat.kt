package ua.com.wl.utils

/**
 * A server date and time ("2026-12-20 19:30:00") as a card shows it: the day alone, or the day and the time
 * in the 24- or 12-hour form; unreadable text as it is.
 */
fun String?.format(dateOnly: Boolean, is24HoursFormat: Boolean): String? =
    DateFormatter.format(this, if (dateOnly) "dd.MM.yyyy" else if (is24HoursFormat) "dd.MM.yyyy HH:mm" else "dd.MM.yyyy hh:mm a")
