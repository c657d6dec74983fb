/*
 * Checks how WorkingHours reads a shop's pre-order work schedule. No schedule entries give
 * RoundTheClock, and a schedule with no range holding the current moment gives WorkingDays.
 * WorkingDays formats one line per day range. The shop helper builds a shop whose permissions
 * carry only the given entries, and WeekDay.parse maps a schedule's day code, rejecting unknown
 * codes.
 */
package ua.com.wl.dlp.data.db.entities.shop.extensions

import app.shop.delivery.WeekDayTimeRange
import app.shop.model.Shop
import app.shop2.ShopPermissions
import jallalia.JallaLiaSchedule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A shop's working hours from its pre-order schedule, and how they read. */
@RunWith(RobolectricTestRunner::class)
class WorkingHoursTest {

    private fun shop(vararg schedule: JallaLiaSchedule) =
        Shop(1, permissions = ShopPermissions(preOrderAvailableWorkSchedule = schedule.toList()))

    @Test
    fun workingDaysReadOneLineADay() {
        val days = WorkingHours.WorkingDays(
            listOf(WeekDayTimeRange(WeekDay.MON_FRI, "09:00", "18:00"), WeekDayTimeRange(WeekDay.SATURDAY, "10:00", "16:00"))
        )
        // Each line is the day label, then start and end joined by " - ", and lines are joined by
        // a newline with none after the last. formatDays needs a Context, here the test
        // application.
        assertEquals("Mon–Fri 09:00 - 18:00\nSat 10:00 - 16:00", days.formatDays(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun withoutAScheduleTheShopWorksRoundTheClock() {
        // With zero schedule entries the status is RoundTheClock.
        assertEquals(WorkingHours.RoundTheClock, shop().currentStatus())
    }

    @Test
    fun outsideTodaysRangesTheShopGivesItsWorkingDays() {
        // 23:59 to 00:00 holds no moment of a day; the days come sorted by their code
        val status = shop(JallaLiaSchedule(8, "23:59", "00:00"), JallaLiaSchedule(7, "23:59", "00:00")).currentStatus()
        assertTrue(status is WorkingHours.WorkingDays)
        assertEquals(listOf(WeekDay.MON_FRI, WeekDay.SAT_SUN), (status as WorkingHours.WorkingDays).days.map { it.weekDay })
    }

    @Test(expected = IllegalStateException::class)
    fun anUnknownDayCodeThrows() {
        // 9 is outside the codes parse knows, so it throws IllegalStateException instead of
        // returning a default.
        WeekDay.parse(9)
    }
}
