/*
 * Builds the bonus transactions view model from its factory, with the notifications repository and
 * the consumer interactor. It checks that the first page lists each transaction's amount under a
 * separator for its day, newest day first.
 */
package ua.com.wl.presentation.screens.history.transactions

import api.NotificationApi
import app.event.EventType
import app.injection.factory.HistoryFeedbackFactory
import app.repository.NotificationsRepository
import di.ToastUtils
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter
import ua.com.wl.dlp.domain.interactors.impl.StandInSession
import ua.com.wl.presentation.screens.history.formatDate
import ua.com.wl.presentation.screens.loadedRows
import ua.com.wl.presentation.screens.whileMainIdles

/** The bonus transactions' view model with the interactors their factories build, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class TransactionsHistoryFragmentVMTest : StandInSession() {

    @Test
    fun theTransactionsGroupedUnderTheirDays() = whileMainIdles {
        // The factory's get() is cast to the repository that the transactions factory takes.
        val history = HistoryFeedbackFactory(ToastUtils(), { errorsMapper }, { api<NotificationApi>() }, { database },
            { EventsCenter<EventType>() }).get() as NotificationsRepository
        val consumer = consumerInteractor()
        // as the component's HistoryViewModelFactory (type 0) builds it
        val vm = HistoryViewModelFactory({ context }, { Configurator(context) }, { history }, { consumer }, 0).get() as TransactionsHistoryFragmentVM

        // Only the first page is loaded, and whileMainIdles keeps the main looper running until it
        // arrives.
        val rows = vm.pagingDataFlow.first().loadedRows()
        assertEquals(
            listOf(
                TransactionHistoryListItem.SeparatorItem(formatDate("2026-12-01T12:00:00", false)), 20.0,
                TransactionHistoryListItem.SeparatorItem(formatDate("2026-11-01T09:00:00", false)), 300.0
            ),
            rows.map { if (it is TransactionHistoryListItem.ListItem) it.item!!.amount else it }
        )
    }
}
