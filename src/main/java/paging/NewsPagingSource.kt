/*
 * City and shop are fixed when the source is built, so a filter change needs a new source; each
 * fetchPage call forwards them, the page and its size to getProjects, then requirePage.
 */
package paging

import app.promotion.Promotion
import app.repository.ProjectRepository
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

/** News pages of a city (and shop) through the interactor, at most limit pages (-1: no limit). */
class NewsPagingSource(
    limit: Int,
    private val cityId: Int?,
    private val shopId: Int?,
    private val interactor: ProjectRepository
) : AbsPagingSource<Promotion>(limit) {
    override suspend fun fetchPage(page: Int, pageSize: Int) = interactor.getProjects(cityId, shopId, page, pageSize).requirePage()
}
