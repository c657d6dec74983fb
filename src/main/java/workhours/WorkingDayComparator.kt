/*
 * Sorts a shop's schedule entries into display order.
 */
package workhours

import jallalia.JallaLiaSchedule

/** Orders a shop's schedule by week day (the server's day codes), then by the time each range opens. */
class WorkingDayComparator : Comparator<JallaLiaSchedule> {
    /**
     * weekDay decides first, and timeFrom only breaks ties between ranges on the same day. Nulls
     * sort before values.
     */
    override fun compare(a: JallaLiaSchedule, b: JallaLiaSchedule): Int =
        compareValuesBy(a, b, JallaLiaSchedule::weekDay, JallaLiaSchedule::timeFrom)
}
