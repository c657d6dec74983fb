/*
 * Pairs a weekday value with opening and closing times kept as plain strings, for display and for
 * grouping weekday and weekend entries.
 */
package app.shop.delivery

import android.content.Context
import ua.com.wl.dlp.data.db.entities.shop.extensions.WeekDay

class WeekDayTimeRange(
    val weekDay: WeekDay,
    val timeFrom: String,
    val timeUntil: String
) {
    /**
     * The day comes from the localized name of weekDay and the times are printed exactly as
     * stored, so 09:00 and 18:00 give the day name followed by "09:00 - 18:00".
     */
    fun format(context: Context): String = "${weekDay.toLocalizedString(context)} $timeFrom - $timeUntil"

    /**
     * The inequality checks all follow from the first equality, so the result is true exactly when
     * weekDay is MON_FRI.
     */
    fun isMonFri(): Boolean =
        weekDay == WeekDay.MON_FRI && weekDay != WeekDay.SAT_SUN && weekDay != WeekDay.MONDAY &&
                weekDay != WeekDay.TUESDAY && weekDay != WeekDay.WEDNESDAY && weekDay != WeekDay.THURSDAY &&
                weekDay != WeekDay.FRIDAY && weekDay != WeekDay.SATURDAY && weekDay != WeekDay.SUNDAY

    fun isSatSun(): Boolean =
        weekDay == WeekDay.SAT_SUN && weekDay != WeekDay.MON_FRI && weekDay != WeekDay.MONDAY &&
                weekDay != WeekDay.TUESDAY && weekDay != WeekDay.WEDNESDAY && weekDay != WeekDay.THURSDAY &&
                weekDay != WeekDay.FRIDAY && weekDay != WeekDay.SATURDAY && weekDay != WeekDay.SUNDAY
}
