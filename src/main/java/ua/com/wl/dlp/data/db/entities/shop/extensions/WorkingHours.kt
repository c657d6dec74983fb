/*
 * Decides whether a shop's pre-order schedule is shown as a list of day ranges or as
 * round-the-clock. currentStatus reads today's weekday and HH:mm time, and resolveStatus sorts the
 * schedule, converts its day codes through WeekDay.parse, keeps today's entries and checks the
 * time against them. WorkingDays holds the whole sorted list and formats it one entry per line.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import android.content.Context
import app.shop.model.Shop
import jallalia.JallaLiaSchedule
import app.shop.delivery.WeekDayTimeRange
import ua.com.wl.utils.compareTimes
import ua.com.wl.utils.formatDate
import java.util.Calendar

sealed class WorkingHours {

    data class WorkingDays(val days: List<WeekDayTimeRange>) : WorkingHours() {

        fun formatDays(context: Context): String {
            // resolveStatus only builds WorkingDays from a non-empty schedule, so this check does
            // not fail for its results.
            check(days.isNotEmpty()) {
                "Working days could not be empty, 'cause it's means that shop is working round-the-clock."
            }
            return days
                .foldIndexed(StringBuilder()) { i, sb, day ->
                    sb.append(day.format(context))
                    // There is no newline after the last entry, so three entries give two
                    // separators.
                    if (i != days.lastIndex) sb.append("\n")
                    sb
                }
                .toString()
        }
    }

    object RoundTheClock : WorkingHours()
}

fun Shop.currentStatus(): WorkingHours = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        .let { dayNumber -> resolveStatus(dayNumber, formatDate("HH:mm", Calendar.getInstance().time)) }

/**
 * A null permissions, a null schedule or an empty schedule all end in RoundTheClock through the
 * final elvis.
 */
internal fun Shop.resolveStatus(dayNumber: Int, time: String): WorkingHours = permissions
    ?.preOrderAvailableWorkSchedule
    ?.takeIf { it.isNotEmpty() }
    ?.let { schedule ->
        val workingDays = schedule.sortedBy { it.weekDay }.toWeekDays()

        // dayNumber uses Calendar constants, not WeekDay codes, hence this explicit mapping; a
        // weekday also matches MON_FRI, a weekend day also matches SAT_SUN, and any other value
        // matches nothing.
        val current = when (dayNumber) {
            Calendar.MONDAY -> workingDays.filter { it.weekDay == WeekDay.MONDAY || it.weekDay == WeekDay.MON_FRI }
            Calendar.TUESDAY -> workingDays.filter { it.weekDay == WeekDay.TUESDAY || it.weekDay == WeekDay.MON_FRI }
            Calendar.WEDNESDAY -> workingDays.filter { it.weekDay == WeekDay.WEDNESDAY || it.weekDay == WeekDay.MON_FRI }
            Calendar.THURSDAY -> workingDays.filter { it.weekDay == WeekDay.THURSDAY || it.weekDay == WeekDay.MON_FRI }
            Calendar.FRIDAY -> workingDays.filter { it.weekDay == WeekDay.FRIDAY || it.weekDay == WeekDay.MON_FRI }
            Calendar.SATURDAY -> workingDays.filter { it.weekDay == WeekDay.SATURDAY || it.weekDay == WeekDay.SAT_SUN }
            Calendar.SUNDAY -> workingDays.filter { it.weekDay == WeekDay.SUNDAY || it.weekDay == WeekDay.SAT_SUN }
            else -> emptyList()
        }.let {
            // Specific entries win over the group entry: MONDAY together with MON_FRI keeps only
            // MONDAY, while a lone MON_FRI stays.
            if (it.any { day -> day.isMonFri() } && it.any { day -> !day.isMonFri() }) it.filter { day -> !day.isMonFri() } else it
        }.let {
            if (it.any { day -> day.isSatSun() } && it.any { day -> !day.isSatSun() }) it.filter { day -> !day.isSatSun() } else it
        }

        // RoundTheClock is also reported while the current time falls into one of today's ranges
        when {
            current.isEmpty() -> WorkingHours.WorkingDays(workingDays)
            // This branch is taken when compareTimes places time inside no entry's range from
            // timeFrom to timeUntil.
            current.all {
                !(compareTimes("HH:mm", time, it.timeFrom).nowOrAfter() &&
                        compareTimes("HH:mm", time, it.timeUntil).nowOrBefore())
            } -> WorkingHours.WorkingDays(workingDays)
            else -> WorkingHours.RoundTheClock
        }
    } ?: WorkingHours.RoundTheClock


internal fun List<JallaLiaSchedule>.toWeekDays(): ArrayList<WeekDayTimeRange> = ArrayList<WeekDayTimeRange>(size).apply {
    // Keeps the input's order and size; an unknown day code throws from WeekDay.parse.
    this@toWeekDays.forEach { add(WeekDayTimeRange(WeekDay.parse(it.weekDay), it.timeFrom, it.timeUntil)) }
}
