/*
 * Built through the base class's no-argument constructor; each fetchPage call forwards the page
 * number and size to getCards and returns the result through requirePage.
 */
package paging

import app.repository.CardsRepository
import preorder.PreOrder
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

/** The consumer's pre-orders, page by page, through the orders interactor. */
class PreOrdersPagingSource(private val interactor: CardsRepository) : AbsPagingSource<PreOrder>() {
    override suspend fun fetchPage(page: Int, pageSize: Int) = interactor.getCards(page, pageSize).requirePage()
}
