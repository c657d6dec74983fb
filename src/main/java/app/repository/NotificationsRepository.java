/*
 * Declares notification access as one-shot paged suspend calls and PagingData flows, and publishes
 * NotificationEvent values to subscribers.
 */
package app.repository;

import androidx.paging.PagingData;
import androidx.paging.PagingConfig;

import api.response.PagedResult;

import app.event.NotificationEvent;
import app.notifications.NotificationCounts;
import app.notifications.NotificationResponse;

import balance.BalanceHistoryItem;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ua.com.wl.dlp.domain.Result;
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher;

public interface NotificationsRepository extends EventPublisher<NotificationEvent> {
    Object getNotifications(int page, int pageSize, Continuation<? super Result<? extends PagedResult<BalanceHistoryItem>>> continuation);
    /**
     * Returns NotificationCounts, which pairs a page of notification responses with total, read
     * and unread counts.
     */
    Object getNotificationCounts(int groups, int messages, Continuation<? super Result<NotificationCounts>> continuation);
    Flow<PagingData<BalanceHistoryItem>> pagedNotifications(int pageSize, PagingConfig pagingConfig);
    /**
     * Unlike pagedNotifications, which pages BalanceHistoryItem values, this pages
     * NotificationResponse summaries.
     */
    Flow<PagingData<NotificationResponse>> pagedNotificationSummaries(int pageSize, PagingConfig pagingConfig);
}
