/*
 * Counts whole days between two timestamps with Joda-Time.
 */
package ua.com.wl.utils

import org.joda.time.Days
import org.joda.time.format.DateTimeFormat

/** Date arithmetic the bindings call through `DateUtils`. */
object DateUtils {

    /**
     * Whole days from the first time to the second, both written as "yyyy-MM-dd HH:mm" (e.g. a
     * social project's days left from now to its end); none when the second can't be read.
     */
    @JvmStatic
    fun getDifference(from: String, to: String?): Days {
        val format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
        // A null or unreadable end gives zero; the start is parsed without a guard, so it must be
        // readable.
        val end = try { to?.let { format.parseDateTime(it) } } catch (e: IllegalArgumentException) { null }
            ?: return Days.ZERO
        // Partial days are dropped: 47 hours apart gives 1, and an end before the start gives a
        // negative count.
        return Days.daysBetween(format.parseDateTime(from), end)
    }
}
