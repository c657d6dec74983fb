/*
 * Maps day codes 0 to 8 onto the seven single weekdays plus two grouped ranges, Monday to Friday
 * and Saturday to Sunday, and turns each into a label from string resources; parse undoes number.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import android.content.Context
import io.uployal.pro.R

enum class WeekDay(val number: Int) {
    MONDAY(0),
    TUESDAY(1),
    WEDNESDAY(2),
    THURSDAY(3),
    FRIDAY(4),
    SATURDAY(5),
    SUNDAY(6),
    MON_FRI(7),
    SAT_SUN(8);

    companion object {
        /**
         * Any code outside 0..8, such as 9 or -1, throws IllegalStateException instead of falling
         * back to a default.
         */
        fun parse(number: Int): WeekDay = when (number) {
            0 -> MONDAY
            1 -> TUESDAY
            2 -> WEDNESDAY
            3 -> THURSDAY
            4 -> FRIDAY
            5 -> SATURDAY
            6 -> SUNDAY
            7 -> MON_FRI
            8 -> SAT_SUN
            else -> throw IllegalStateException("Day number must be in range from 0 to 8.")
        }
    }

    /**
     * The when covers all nine constants, so adding a constant makes this fail to compile until it
     * gets a label.
     */
    fun toLocalizedString(context: Context) = when (this) {
        MONDAY -> context.getString(R.string.MON)
        TUESDAY -> context.getString(R.string.TUE)
        WEDNESDAY -> context.getString(R.string.WED)
        THURSDAY -> context.getString(R.string.THU)
        FRIDAY -> context.getString(R.string.FRI)
        SATURDAY -> context.getString(R.string.SAT)
        SUNDAY -> context.getString(R.string.SUN)
        MON_FRI -> context.getString(R.string.MON_FRI)
        SAT_SUN -> context.getString(R.string.SAT_SUN)
    }
}
