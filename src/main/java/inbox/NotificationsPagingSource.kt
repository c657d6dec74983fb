/*
 * A paging source whose only work is fetchPage: it asks the repository for the page of the given
 * number and size and passes the result through requirePage before AbsPagingSource uses it.
 */
package inbox

import app.notifications.NotificationResponse
import app.repository.NotificationsRepository
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

/** The notifications' pages through the interactor (which marks each loaded page's unread ones read). */
class NotificationsPagingSource(private val interactor: NotificationsRepository) : AbsPagingSource<NotificationResponse>() {
    override suspend fun fetchPage(page: Int, pageSize: Int) = interactor.getNotificationCounts(page, pageSize).requirePage()
}
