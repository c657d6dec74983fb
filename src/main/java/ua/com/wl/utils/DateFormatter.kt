/*
 * Formats dates and times with SimpleDateFormat, building a new formatter on each call. Parsing
 * always uses Locale.US, so input reads the same on every device.
 */
package ua.com.wl.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates as the app shows and sends them; only the members the compiled files call.
 */
object DateFormatter {

    /** Today written with the pattern, e.g. "2026-12-13" for "yyyy-MM-dd"; no locale means the device's. */
    @JvmStatic
    fun currentDayFormat(pattern: String, locale: Locale?): String =
        SimpleDateFormat(pattern, locale ?: Locale.getDefault()).format(Date())

    /** A server date written with the pattern, e.g. "2026-12-01" for "yyyy-MM-dd" ([formatDate]). */
    @JvmStatic
    fun parse(pattern: String, date: String?, useRuLocale: Boolean): String? = formatDate(pattern, date, useRuLocale)

    /** The time of day a calendar holds as the server takes it, e.g. "14:30". */
    @JvmStatic
    fun formatTime(calendar: java.util.Calendar): String =
        SimpleDateFormat("HH:mm", Locale.US).format(calendar.time)

    /** A time of day as the server sends it ("14:30" or "14:30:00") in the 24- or 12-hour form; unreadable text as it is. */
    @JvmStatic
    fun formatTime(time: String?, is12HourFormat: Boolean): String {
        // Null or empty input gives an empty string, not null.
        if (time.isNullOrEmpty()) return ""
        // Strict parsing rejects values such as "25:00". Seconds are tried first, so "14:30:00"
        // and "14:30" both parse; anything else is returned unchanged.
        val date = listOf("HH:mm:ss", "HH:mm").firstNotNullOfOrNull { pattern ->
            runCatching { SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(time) }.getOrNull()
        } ?: return time
        // In the 12-hour form, "14:30" becomes "02:30 PM".
        return SimpleDateFormat(if (is12HourFormat) "hh:mm a" else "HH:mm", Locale.US).format(date)
    }

    /** A date and time as the server sends it ("2026-12-20 19:30", also with seconds or a T) written with [pattern]; unreadable text as it is. */
    @JvmStatic
    fun format(dateTime: String?, pattern: String): String? {
        // Null stays null, and empty stays empty.
        if (dateTime.isNullOrEmpty()) return dateTime
        val text = dateTime.replace('T', ' ')
        // The longest pattern goes first, because a shorter one would parse the leading part and
        // silently drop the time.
        val date = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd").firstNotNullOfOrNull { p ->
            runCatching { SimpleDateFormat(p, Locale.US).parse(text) }.getOrNull()
        } ?: return dateTime
        // The output uses the device's locale, so month names follow it.
        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
