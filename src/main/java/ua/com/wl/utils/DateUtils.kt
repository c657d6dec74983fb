/*
 * Formats a Date and orders two date strings, both in the device's locale.
 */
package ua.com.wl.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date written with the pattern, e.g. formatDate("HH:mm", now) = "09:30". */
fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

/**
 * Where the first time stands against the second, both read with the pattern: AFTER when the first
 * is later, BEFORE when earlier, EQUALS when the same, ERROR when either can't be read.
 */
fun compareTimes(pattern: String, first: String?, second: String?): DatesComparison {
    // The device's locale reads the text, so month names in the pattern must be in its language.
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    val a = try { first?.let { format.parse(it) } } catch (e: ParseException) { null }
    val b = try { second?.let { format.parse(it) } } catch (e: ParseException) { null }
    // Null or unparsable text on either side yields ERROR.
    if (a == null || b == null) return DatesComparison.ERROR
    val c = a.compareTo(b)
    // Dates compare as instants: with "HH:mm", "09:30" against "10:00" gives BEFORE.
    return if (c > 0) DatesComparison.AFTER else if (c < 0) DatesComparison.BEFORE else DatesComparison.EQUALS
}
