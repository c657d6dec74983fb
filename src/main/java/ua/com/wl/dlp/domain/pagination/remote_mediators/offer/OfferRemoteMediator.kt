/*
 * Supplies the offer-search hooks of OffersRemoteMediator: fetchPage runs the repository search
 * with filters fixed at construction, and the three key methods persist the next page number. That
 * number lives in one searchOffersNextKey field of the shared paging-keys store. clearKeys and
 * saveKey rewrite only that field, and getStoredKey reads it back.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators.offer

import offer.Offer
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage
import app.repository.OffersRepository
import api.response.PagedResult
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource

class OfferRemoteMediator(
    initialPage: Int,
    private val source: OffersSource,
    private val categoryId: Int?,
    private val subcategoryId: Int?,
    private val partnerId: Int?,
    private val query: String?,
    private val interactor: OffersRepository,
    protected val keysDataStore: PagingKeysDataStore
) : OffersRemoteMediator(initialPage) {

    override suspend fun clearKeys() {
        // The builder is copied from the whole stored message, so the other paging keys in the
        // store are written back unchanged and only this search key is cleared.
        val keys = keysDataStore.pagingKeys().toBuilder()
        keys.clearSearchOffersNextKey()
        keysDataStore.savePagingKeys(keys.build())
    }

    /**
     * After clearKeys this returns the field's default value, not null, so callers cannot tell a
     * cleared key from a stored one by nullness.
     */
    override suspend fun getStoredKey(): Int =
        keysDataStore.pagingKeys().searchOffersNextKey

    override suspend fun saveKey(key: Int) {
        val keys = keysDataStore.pagingKeys().toBuilder()
        keys.setSearchOffersNextKey(key)
        keysDataStore.savePagingKeys(keys.build())
    }

    /**
     * Every filter comes from the constructor, so one instance always searches with the same
     * criteria and only page and pageSize vary between calls.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResult<Offer>> =
        interactor.searchOffers(source, categoryId, subcategoryId, partnerId, query, page, pageSize).requirePage()
}
