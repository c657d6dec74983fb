/*
 * Wrappers that turn ISO server dates into display text and compare two date strings through
 * compareTimes.
 */
package ua.com.wl.utils

import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime

/** The locale a date is written in: Russian when the app is set to use it, else the device's. */
private fun dateLocale(useRuLocale: Boolean): Locale = if (useRuLocale) Locale("ru") else Locale.getDefault()

/**
 * A date the server sent (ISO 8601, e.g. "2026-12-01T12:00:00") written with the pattern, e.g.
 * "2026-12-01" for "yyyy-MM-dd"; null when there is no date or it can't be read.
 */
fun formatDate(pattern: String, date: String?, useRuLocale: Boolean): String? {
    if (date.isNullOrBlank()) return null
    // Joda reads the ISO text, honouring any offset in it; text it can't read gives null instead
    // of an exception.
    val parsed = try { DateTime(date).toDate() } catch (e: IllegalArgumentException) { return null }
    // The formatter writes the instant in the device's time zone.
    return SimpleDateFormat(pattern, dateLocale(useRuLocale)).format(parsed)
}

/** As [formatDate], with an empty text for a missing or unreadable date (a label shows nothing). */
fun formatDateByPattern(pattern: String, date: String?, useRuLocale: Boolean): String =
    formatDate(pattern, date, useRuLocale).orEmpty()

/** Where the first day stands against the second, both written with the pattern ([compareTimes]). */
fun diffDays(pattern: String, first: String?, second: String?): DatesComparison = compareTimes(pattern, first, second)

/** The history lists' day comparison: AFTER when the first day is later than the second. */
object DateComparator {
    @JvmStatic
    fun compare(pattern: String, first: String?, second: String?): DatesComparison = compareTimes(pattern, first, second)
}
