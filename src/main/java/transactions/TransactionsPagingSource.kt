/*
 * Feeds the balance-history list page by page, fetching each page through the repository's
 * getNotifications.
 */
package transactions

import app.repository.NotificationsRepository
import balance.BalanceHistoryItem
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

/** The balance history's pages through the interactor. */
class TransactionsPagingSource(private val interactor: NotificationsRepository) : AbsPagingSource<BalanceHistoryItem>() {
    /**
     * The base paging source picks the page and size; this override only fetches and unwraps.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int) = interactor.getNotifications(page, pageSize).requirePage()
}
