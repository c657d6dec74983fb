/*
 * Wraps the notification API behind the notifications repository. One-shot calls go through the
 * inherited callApi, and their responses are narrowed to the inner results. Paged flows come from
 * Pager, using paging sources that are given this object. After a successful mark-read or count
 * fetch, HistoryAssistant is given the request or response along with the database. Any event it
 * raises reaches callers of getEvents and publish through one shared publisher.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.NotificationApi
import balance.BalanceHistoryItem
import errors.ErrorsMapper
import app.event.NotificationEvent
import inbox.NotificationsPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.notifications.NotificationCounts
import app.notifications.NotificationResponse
import app.repository.NotificationsRepository
import notificationrequests.NotificationReadRequest
import api.response.PagedResult
import transactions.TransactionsPagingSource
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.SharedEventPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.HistoryAssistant

internal class HistoryInteractorImpl(
        errorsMapper: ErrorsMapper,
        private val historyApi: NotificationApi,
        database: UployalDatabase
) : UseCase(errorsMapper), NotificationsRepository,
        EventPublisher<NotificationEvent> {

    private val eventPublisher = SharedEventPublisher<NotificationEvent>()

    /**
     * The callback routes assistant events into the same publisher that getEvents and publish
     * expose, so local updates and subscribers stay linked.
     */
    private val historyAssistant = HistoryAssistant(database) { event -> eventPublisher.emit(event) }

    override fun getEvents() = eventPublisher.events

    override suspend fun publish(collector: FlowCollector<NotificationEvent>) = eventPublisher.publish(collector)

    override suspend fun getNotifications(pageNumber: Int, countPerPage: Int): Result<PagedResult<BalanceHistoryItem>?> {
        // Only the inner results survive the map, so a null response body ends as a successful
        // null value.
        return callApi({ historyApi.getBalanceHistory(pageNumber, countPerPage) }, null)
                .map { it?.results }
    }

    override fun pagedNotifications(
            initialKey: Int,
            config: PagingConfig
    ): Flow<PagingData<BalanceHistoryItem>> {
        // Pager calls the factory whenever it needs a fresh source, for example after
        // invalidation, because a paging source cannot be reused.
        return Pager(
            config = config,
            initialKey = initialKey,
            pagingSourceFactory = { TransactionsPagingSource(this) }
        ).flow
    }

    override fun pagedNotificationSummaries(
            initialKey: Int,
            config: PagingConfig
    ): Flow<PagingData<NotificationResponse>> {
        return Pager(
                config = config,
                initialKey = initialKey,
                pagingSourceFactory = { NotificationsPagingSource(this) }
        ).flow
    }

    suspend fun markNotificationsAsRead(request: NotificationReadRequest): Result<Boolean> {
        // The assistant runs whenever the call succeeds, even when the mapped value is false
        // because the body was null or isOk() returned false.
        return callApi({ historyApi.markNotificationRead(request) }, null)
                .map { it?.isOk() ?: false }
                .onSuccess { historyAssistant.processNotificationsRequest(request) }
    }

    override suspend fun getNotificationCounts(pageNumber: Int, countPerPage: Int): Result<NotificationCounts?> {
        // Unread items are marked read on the server before the response reaches the assistant;
        // ids 1 (read), 2 and 3 (unread) give a request for [2, 3].
        return callApi({ historyApi.getNotifications(pageNumber, countPerPage) }, null)
                .map { it?.results }
                .onSuccess { counts ->
                    counts?.let { history ->
                        history.items.filter { !it.isRead }
                                .map { it.id }
                                .takeIf { it.isNotEmpty() }
                                ?.let { markNotificationsAsRead(NotificationReadRequest(it)) }
                        // The mark-read result above is ignored, so this step runs even if marking
                        // fails.
                        historyAssistant.processNotificationsResponse(history)
                    }
                }
    }
}
