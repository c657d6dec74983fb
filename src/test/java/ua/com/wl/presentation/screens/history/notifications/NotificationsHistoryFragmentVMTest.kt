/*
 * Builds the notifications history view model from its factory, with a notifications repository
 * and a shops interactor. It checks the first page: notifications grouped under day separators,
 * newest first. It then checks that listing the page marked the unread notification read on the
 * server.
 */
package ua.com.wl.presentation.screens.history.notifications

import api.NotificationApi
import app.event.EventType
import app.injection.factory.HistoryFeedbackFactory
import api.ShopApi
import app.repository.NotificationsRepository
import di.ToastUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.ShopsInteractorImpl
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.history.formatDate
import ua.com.wl.presentation.screens.loadedRows
import ua.com.wl.presentation.screens.whileMainIdles
import ua.com.wl.utils.NetworkStatusTracker
import kotlinx.coroutines.flow.first

/** The notifications history's view model as NotificationsHistoryFragmentVM_Factory builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationsHistoryFragmentVMTest : StandInSession() {

    @Test
    fun theListedNotificationsUnderTheirDaysAndTheUnreadOneMarkedRead() = whileMainIdles {
        // The factory's get() is cast to the repository that the view model takes.
        val history = HistoryFeedbackFactory(ToastUtils(), { errorsMapper }, { api<NotificationApi>() }, { database },
            { EventsCenter<EventType>() }).get() as NotificationsRepository
        val shops = ShopsInteractorImpl(errorsMapper, EventsCenter(), api<ShopApi>(), database, PagingKeysDataStore(context))
        val vm = NotificationsHistoryFragmentVM_Factory({ context }, { history }, { Configurator(context) }, { shops },
            { NetworkStatusTracker(context) }).get() as NotificationsHistoryFragmentVM

        // Only the first page is loaded, and whileMainIdles keeps the main looper running while it
        // loads.
        val rows = vm.pagingData.first().loadedRows()
        // newest first, each day under its own header
        assertEquals(
            listOf(
                NotificationItem.SeparatorItem(formatDate("2026-12-05T10:00:00", false)), "1 unread",
                NotificationItem.SeparatorItem(formatDate("2026-12-01T12:00:00", false)), "2 read"
            ),
            rows.map { if (it is NotificationItem.ListItem) "${it.item!!.id} ${if (it.item!!.isRead) "read" else "unread"}" else it }
        )
        // listing the page marked the unread one read
        val stored = api<NotificationApi>().getNotifications(1, 10).body()!!.results.items
        assertEquals(listOf(true, true), stored.map { it.isRead })
    }
}
