/*
 * Helpers for dates written as text: comparing two dates in one pattern, writing the current
 * moment in a pattern, and the minutes between two "yyyy-MM-dd HH:mm" texts. The first two forward
 * to compareTimes and DateFormatter.
 */
package ua.com.wl.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Where the first date stands against the second, both written with the pattern ([compareTimes]). */
fun compareDates(pattern: String, first: String?, second: String?): DatesComparison = compareTimes(pattern, first, second)

/** Now written with the pattern, e.g. "2026-12-13 09:30" for "yyyy-MM-dd HH:mm"; no locale means the device's. */
fun currentDate(pattern: String, locale: Locale?): String = DateFormatter.currentDayFormat(pattern, locale)

/** The time from one "yyyy-MM-dd HH:mm" to a later one, in whole minutes. */
data class TimeDifference(val minutes: Long)

/** The time from [from] to [to] (both "yyyy-MM-dd HH:mm"); null when either can't be read. */
fun timeDifference(from: String, to: String): TimeDifference? {
    // A new formatter is made on every call, and both texts are read in the device's time zone.
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
    // Text that can't be read throws ParseException, which becomes a null result here.
    val a = try { format.parse(from) } catch (e: ParseException) { null } ?: return null
    val b = try { format.parse(to) } catch (e: ParseException) { null } ?: return null
    // Milliseconds become whole minutes, truncated toward zero. "2026-12-13 09:30" to "2026-12-13
    // 11:15" gives 105, and the reverse order gives -105.
    return TimeDifference((b.time - a.time) / 60_000L)
}
