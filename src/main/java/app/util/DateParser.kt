/*
 * Parses a date string into a Calendar with a pattern of the caller's choice, returning null
 * instead of throwing when the text cannot be parsed.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * A stored date (e.g. the profile's birth date, "yyyy-MM-dd") read back into a calendar for the date pickers.
 */
object DateParser {

    /** The date written with the pattern as a calendar; null when it does not fit the pattern. */
    fun parse(date: String, pattern: String): Calendar? = try {
        // Locale.US keeps parsing independent of the device language; the formatter is lenient by
        // default and rolls out-of-range fields over, so "2021-02-30" gives 2 March.
        SimpleDateFormat(pattern, Locale.US).parse(date)?.let { parsed ->
            Calendar.getInstance().apply { time = parsed }
        }
    } catch (e: ParseException) {
        null
    }
}
