/*
 * Each call returns a new Calendar set to now plus deliveryTime minutes, so 45 at 12:30 gives
 * 13:15.
 */
package ua.com.wl.presentation.screens.cart.ordering

import java.util.Calendar

internal class TodayWithDeliveryCalendar(private val deliveryTime: Int) : () -> Calendar {
    override fun invoke(): Calendar = Calendar.getInstance().also {
        it.add(Calendar.MINUTE, deliveryTime)
    }
}
