/*
 * Fetches pages of cities from the remote API and stores them in the database, and serves them
 * back to the UI as paged data and native-city reads. On page 1, stored cities are cleared before
 * CitiesAssistant processes the page. The Pager's mediator receives this interactor, and its
 * paging source reads the same city DAO that fetches write into.
 */
package ua.com.wl.dlp.domain.interactors.internal.impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import api.CityApi
import app.shop.dao.CityDao
import errors.ErrorsMapper
import app.repository2.CitiesInteractor
import kotlinx.coroutines.flow.Flow
import app.paging.mediators.CityPagingMediator
import api.response.PagedResult
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.internal.assistants.CitiesAssistant

internal class CitiesInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val remoteSource: CityApi,
    private val database: UployalDatabase,
    private val pagingKeysStore: PagingKeysDataStore,
) : UseCase(errorsMapper), CitiesInteractor {

    private val assistant = CitiesAssistant(database)

    override suspend fun fetchCities(
        pageNumber: Int,
        countPerPage: Int,
        setDefaultCity: Boolean,
        onlyUpdate: Boolean,
    ): Result<PagedResult<City>?> {
        // A failed call skips onSuccess entirely, so nothing is deleted or stored; a successful
        // response with null results stays a successful null.
        return callApi({ remoteSource.getCities(pageNumber, countPerPage) }, null)
            .map { it?.results }
            .onSuccess { pagedResult ->
                if (pagedResult == null)
                    // A null page deletes nothing and never reaches the assistant.
                    return@onSuccess
                // Complete refresh
                if (pagedResult.pageNumber == 1) {
                    // Remove every stored city
                    if (onlyUpdate) callQuery(database) { trySql { citiesDao.deleteAllCities() } }
                    // Remove the city of the current shop
                    else callQuery(database) {
                        // If there is no shop or its cityId is null, nothing is deleted, but the
                        // page is still processed below.
                        trySql {
                            database.getOrderDao().getShop()
                                ?.cityId?.let { callUnsafeSelect { citiesDao.deleteCityById(it) } }
                        }
                    }
                }
                // Process response
                assistant.processCitiesResponse(setDefaultCity, countPerPage, pagedResult)
            }
    }

    /**
     * The DAO is looked up through getOfferDao on every access rather than cached.
     */
    val citiesDao: CityDao get() = database.getOfferDao()

    /**
     * The same initialPage serves as both the Pager's first key and the mediator's start, so
     * fetched pages land in the DAO that the paging source reads.
     */
    @OptIn(ExperimentalPagingApi::class)
    override fun getCitiesPagingData(
        onlyAvailable: Boolean,
        initialPage: Int,
        config: PagingConfig,
    ) = Pager(
        config = config,
        initialKey = initialPage,
        remoteMediator = CityPagingMediator(
            initialPage,
            onlyAvailable,
            this,
            pagingKeysStore,
        ),
        pagingSourceFactory = { citiesDao.getPagingSource() }
    ).flow

    /**
     * The native city is selected only when callExists reports that one is stored.
     */
    override suspend fun fetchNativeCity() =
        callQuery(database) {
            trySql {
                // Read the native city only when one is stored
                callExists({ citiesDao.existsNativeCity() }, { callUnsafeSelect { citiesDao.getNativeCity() } })
            }
        }

    private suspend fun fetchCities() =
        callQuery(database) { trySql { callUnsafeSelect { citiesDao.getAllCities() } } }

    /**
     * The DAO flow is returned directly, without Result wrapping or error mapping.
     */
    override fun observeNativeCity(): Flow<City?> = citiesDao.observeNativeCity()

}
