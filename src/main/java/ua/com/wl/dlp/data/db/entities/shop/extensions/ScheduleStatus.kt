/*
 * Turns a shop's resolved working hours into an open-or-closed pre-order answer for the screens.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import app.shop.delivery.WeekDayTimeRange
import app.shop.model.Shop
import jallalia.JallaLiaSchedule

/** Whether a shop takes pre-orders at a given day and time. */
sealed class ScheduleStatus {
    /**
     * Carries no data, since an open shop has no hours to show.
     */
    object Open : ScheduleStatus()

    /** Outside its pre-order schedule; [workingHours] are the days and times it takes them. */
    data class Closed(val workingHours: WorkingHours.WorkingDays) : ScheduleStatus()
}

/** The shop's pre-order status on [dayOfWeek] (Calendar.DAY_OF_WEEK) at [time] ("HH:mm"); no schedule is always open. */
fun Shop.scheduleStatus(dayOfWeek: Int, time: String): ScheduleStatus = when (val hours = resolveStatus(dayOfWeek, time)) {
    is WorkingHours.WorkingDays -> ScheduleStatus.Closed(hours)
    // Any WorkingDays answer from resolveStatus becomes Closed with those days attached; only
    // RoundTheClock counts as open.
    WorkingHours.RoundTheClock -> ScheduleStatus.Open
}

/** A schedule as the days and time ranges the screens format. */
fun List<JallaLiaSchedule>.toWorkingHours(): List<WeekDayTimeRange> = toWeekDays()
