/*
 * Loads offers for a source and optional parent id through OffersRepository, and requirePage turns
 * a bodiless response into NoElementsException. The next page key lives in the proto
 * PagingKeysDataStore, in one of two fields chosen by maxPage. The novelty key is used when
 * maxPage is -1 and the bounded novelty key otherwise, so bounded and unbounded lists keep
 * separate positions. saveKey and clearKeys each read the current keys, change that one field
 * through the builder and write the whole message back.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators.offer

import offer.Offer
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage
import app.repository.OffersRepository
import api.response.PagedResult
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource

/**
 * The cache config is left at its default of off, so every refresh and append goes to the network.
 */
class GeneralOffersRemoteMediator constructor(
    initialPage: Int,
    maxPage: Int,
    private val source: OffersSource,
    private val parentId: Int?,
    private val interactor: OffersRepository,
    private val keysDataStore: PagingKeysDataStore
) : OffersRemoteMediator(
    initialPage = initialPage,
    maxPage = maxPage
) {

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResult<Offer>> =
        interactor.getOffers(source, parentId, page, pageSize).requirePage()

    override suspend fun getStoredKey(): Int =
        if (maxPage == -1) {
            keysDataStore.pagingKeys().noveltyOffersNextKey
        } else {
            keysDataStore.pagingKeys().boundedNoveltyOffersNextKey
        }

    override suspend fun saveKey(page: Int) =
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .apply {
                    if (maxPage == -1) {
                        setNoveltyOffersNextKey(page)
                    } else {
                        setBoundedNoveltyOffersNextKey(page)
                    }
                }
                .build()
        )

    /**
     * Clearing the field, rather than setting a value, makes the next getStoredKey read the proto
     * default.
     */
    override suspend fun clearKeys() =
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .apply {
                    if (maxPage == -1) {
                        clearNoveltyOffersNextKey()
                    } else {
                        clearBoundedNoveltyOffersNextKey()
                    }
                }
                .build()
        )
}
