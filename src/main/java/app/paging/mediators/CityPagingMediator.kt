/*
 * Remote mediator that pages cities from CitiesInteractor and keeps the next page key in the
 * citiesNextKey slot of PagingKeysDataStore. It overrides the key read, save and clear hooks and
 * the page fetch of AbsRemoteMediator.
 */
package app.paging.mediators

import api.response.PagedResult
import app.repository2.CitiesInteractor
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.pagination.remote_mediators.AbsRemoteMediator
import ua.com.wl.dlp.domain.pagination.paging_sources.requirePage

class CityPagingMediator(
    initialPage: Int,
    private val onlyAvailable: Boolean,
    private val interactor: CitiesInteractor,
    private val keysDataStore: PagingKeysDataStore
) : AbsRemoteMediator<PagedResult<City>, City, City>(initialPage) {

    override suspend fun getStoredKey(): Int {
        return keysDataStore.pagingKeys().citiesNextKey
    }

    /**
     * Read-modify-write: the stored keys are loaded, only citiesNextKey is replaced, and the
     * result is saved, so other mediators' keys survive.
     */
    override suspend fun saveKey(key: Int) {
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .setCitiesNextKey(key)
                .build()
        )
    }

    /**
     * Removes just citiesNextKey, with the same copy-and-save pattern.
     */
    override suspend fun clearKeys() {
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .clearCitiesNextKey()
                .build()
        )
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResult<City>> {
        // onlyAvailable is passed as onlyUpdate, and the result goes through requirePage.
        return interactor.fetchCities(page, pageSize, onlyUpdate = onlyAvailable).requirePage()
    }
}
