/*
 * City and status are fixed per source, so changing either means building a new one; the base
 * class calls fetchPage for each page, which forwards both filters, the page and its size to
 * getSocialProjects, then requirePage.
 */
package paging

import app.repository.SocialProjectsRepository
import charity.CharityItem
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

/** Charity pages of a city and status through the interactor, at most pagesCount pages (-1: no limit). */
class SocialProjectPagingSource(
    pagesCount: Int,
    private val cityId: Int?,
    private val status: SocialProjectStatus?,
    private val interactor: SocialProjectsRepository
) : AbsPagingSource<CharityItem>(pagesCount) {
    override suspend fun fetchPage(page: Int, pageSize: Int) = interactor.getSocialProjects(cityId, status, page, pageSize).requirePage()
}
