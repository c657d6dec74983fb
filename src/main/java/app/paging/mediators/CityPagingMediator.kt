package app.paging.mediators

import api.response.PagedResult
import app.repository2.CitiesInteractor
import cities.City2
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.pagination.remote_mediators.AbsRemoteMediator

/**
 * Keeps its next page key in citiesNextKey of the shared key store.
 */
class CityPagingMediator(
    initialPage: Int,
    private val onlyAvailable: Boolean,
    private val interactor: CitiesInteractor,
    private val keysDataStore: PagingKeysDataStore
) : AbsRemoteMediator<PagedResult<City2>, City2, City>(initialPage) {

    override fun getStoredKey(): Int? {
        return keysDataStore.pagingKeys().citiesNextKey
    }

    /**
     * Rewrites the whole keys record with only citiesNextKey changed.
     */
    override fun saveKey(key: Int) {
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .setCitiesNextKey(key)
                .build()
        )
    }

    /**
     * Removes citiesNextKey alone; keys held by other mediators survive.
     */
    override fun clearKeys() {
        keysDataStore.savePagingKeys(
            keysDataStore.pagingKeys().toBuilder()
                .clearCitiesNextKey()
                .build()
        )
    }

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResult<City2>> {
        return interactor.fetchCities(page, pageSize, onlyAvailable = onlyAvailable)
    }
}
