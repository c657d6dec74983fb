/*
 * Declares city access: suspend loads through Result, and non-suspend flows.
 */
package app.repository2

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.response.PagedResult
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.domain.Result

/**
 * Cities: a page loaded from the server into the cities table, the stored cities paged, and the native city.
 */
interface CitiesInteractor {
    /**
     * setDefaultCity and onlyUpdate default to false, so a call with just a page and a size uses
     * neither. A success may still hold a null page.
     */
    suspend fun fetchCities(
        pageNumber: Int,
        countPerPage: Int,
        setDefaultCity: Boolean = false,
        onlyUpdate: Boolean = false,
    ): Result<PagedResult<City>?>

    fun getCitiesPagingData(onlyAvailable: Boolean, initialPage: Int, config: PagingConfig): Flow<PagingData<City>>

    suspend fun fetchNativeCity(): Result<City>

    /**
     * Emits a nullable City, so collectors handle null.
     */
    fun observeNativeCity(): Flow<City?>
}
