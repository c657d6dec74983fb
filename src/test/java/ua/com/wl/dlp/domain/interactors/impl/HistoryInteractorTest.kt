/*
 * Tests HistoryInteractorImpl over NotificationApi and the database. It reads the balance history,
 * then marks notification 1 as read. The test checks that this lowers the unread counter on the
 * locally stored profile, and that the server's notification list now reports everything read.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.NotificationApi
import app.data.profile.Profile
import kotlinx.coroutines.runBlocking
import notificationrequests.NotificationReadRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.domain.Result

@RunWith(RobolectricTestRunner::class)
class HistoryInteractorTest : StandInSession() {

    private val interactor = HistoryInteractorImpl(errorsMapper, api<NotificationApi>(), database)

    @Test
    fun balanceHistoryThenANotificationMarkedRead() = runBlocking {
        // Page 1 of up to 10 history rows; the amounts are expected in the server's order, 20 then
        // 300.
        val history = interactor.getNotifications(1, 10).requireValue()!!
        assertEquals(listOf(20.0, 300.0), history.items.map { it.amount })

        // A profile row with one unread notification must exist first: the mark-read call lowers
        // that counter, and getShop()!! below would throw without the row.
        database.getOrderDao().insertShop(Profile(firstName = "Olena", unreadNotificationsCount = 1))
        assertEquals(Result.Success(true), interactor.markNotificationsAsRead(NotificationReadRequest(listOf(1))))
        assertEquals(0, database.getOrderDao().getShop()!!.unreadNotificationsCount)
        // After the mark-read call, both notifications come back read and the server's unread
        // count is 0.
        val notifications = interactor.getNotificationCounts(1, 10).requireValue()!!
        assertEquals(listOf(true, true) to 0, notifications.items.map { it.isRead } to notifications.notificationUnreadCount)
    }
}
