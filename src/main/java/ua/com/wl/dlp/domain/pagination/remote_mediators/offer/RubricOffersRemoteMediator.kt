/*
 * Loads offers for a rubric through OffersRepository, and can skip network requests when the
 * CatalogDao cache already holds enough rows. isLoadingNeeded compares the cached row count with
 * the first row of the requested page. The next page key is kept per rubric id in a map inside
 * PagingKeysDataStore.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators.offer

import app.shop.dao.CatalogDao
import offer.Offer
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage
import app.repository.OffersRepository
import api.response.PagedResult
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig

class RubricOffersRemoteMediator
constructor(
    initialPage: Int,
    cacheConfig: CacheConfig,
    private val dao: CatalogDao,
    private val source: OffersSource,
    private val parentRubricId: Int?,
    private val interactor: OffersRepository,
    private val keysDataStore: PagingKeysDataStore
) : OffersRemoteMediator(
    initialPage = initialPage,
    cacheConfig = cacheConfig
) {

    // categoryId and rubricId are both fixed at 0, so every instance requests, counts and stores
    // keys under the same ids.
    private val categoryId = 0
    private val rubricId = 0

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResult<Offer>> =
        interactor.getOffersByCategory(source, categoryId, parentRubricId, rubricId, page, pageSize).requirePage()

    // Example: page 3 with pageSize 20 gives an offset of 41, so a cached count of 40 or less
    // triggers a fetch; page 1 fetches only when no rows are cached.
    override suspend fun isLoadingNeeded(page: Int, pageSize: Int): Boolean {
        // Number of rows that must already be cached to cover the requested page
        val offset = if (page != 1) {
            (page - 1) * pageSize + 1
        } else {
            page
        }
        return dao.countShopOffers(rubricId) < offset
    }

    override suspend fun getStoredKey(): Int =
        keysDataStore.pagingKeys().getRubricsNextKeysOrDefault(rubricId)

    // putRubricsNextKeys replaces any earlier key stored for the same rubric id.
    override suspend fun saveKey(page: Int) =
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .apply { putRubricsNextKeys(rubricId, page) }
                .build()
        )

    // Only this rubric's entry is removed, and other rubrics keep their saved positions.
    override suspend fun clearKeys() =
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .apply { removeRubricsNextKeys(rubricId) }
                .build()
        )
}
