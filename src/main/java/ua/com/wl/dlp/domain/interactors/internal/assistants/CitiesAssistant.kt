package ua.com.wl.dlp.domain.interactors.internal.assistants

import androidx.room.withTransaction
import api.mappers.toCity
import app.shop.dao.CityDao
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.City

class CitiesAssistant(private val database: UployalDatabase) {

    val cityDao: CityDao
        get() = database.getOfferDao()

    suspend fun processCitiesResponse(setDefaultCity: Boolean, countPerPage: Int,
                                      pagedResponse: api.response.PagedResult<ua.com.wl.dlp.data.db.entities.shop.City>) {

        // All cities of the page are written in one transaction, so a failure part way rolls back
        // the whole page.
        database.withTransaction {
            for (remoteCity in pagedResponse.items) {
                val pageNumber = pagedResponse.resolvePageNumber()

                // insert or update remote city in cache
                insertOrUpdateCity(setDefaultCity, pageNumber, countPerPage, remoteCity)
            }
        }
    }

    private suspend fun insertOrUpdateCity(setCityNative: Boolean,
                                                   currentPageNumber: Int,
                                                   recordsPerPage: Int,
                                                   remoteCity: ua.com.wl.dlp.data.db.entities.shop.City) {
        val city: City

        // resolve local city
        val existsCity = cityDao.existsCityById(remoteCity.id)
        if (!existsCity) {
            val profile = database.getOrderDao().getShop()
            // A new city is native only when it matches the shop's cityId; with no shop it is
            // never native.
            val isCityNative = profile?.cityId == remoteCity.id
            city = remoteCity.toCity(isCityNative = isCityNative)

            // insert new city
            cityDao.insertCity(city)
        } else {
            // find existing city by remote id
            val existingCity = cityDao.getCityById(remoteCity.id)
            // An existing city keeps its stored native flag instead of being rechecked against the
            // shop.
            city = remoteCity.toCity(isCityNative = existingCity?.isNative == true)

            // comparison of local and remote cities
            if (city != existingCity) {
                cityDao.insertCity(city)
            }
        }

        // delete a native city when the check fails and it is not being set as native
        if (city.isNative) {
            val existsNativeCity = cityDao.existsNativeCityById(city.id)
            // A native city is removed unless this call is setting the default city.
            if (!existsNativeCity && !setCityNative) {
                cityDao.deleteCityById(city.id)
            }
        }

        // a city that is set as native from a single-item first page is not kept in cache
        if (setCityNative && (currentPageNumber == 1 && recordsPerPage == 1)) {
            cityDao.deleteCityById(city.id)
        }
    }

}
