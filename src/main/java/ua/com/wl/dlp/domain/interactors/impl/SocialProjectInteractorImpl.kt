/*
 * Serves charity projects to the app by calling CharityApi through the inherited callApi helper
 * and unwrapping each response's results field. When a caller gives no city, the city of the shop
 * stored in the local Room database is read inside a transaction and used instead; if no shop is
 * stored, the city stays null. The paged listing builds SocialProjectPagingSource objects that
 * receive this interactor itself, along with the page count, city and status filter.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import api.CharityApi
import charity.CharityItem
import charity.DonateResult
import charity.SocialProject
import errors.ErrorsMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import paging.SocialProjectPagingSource
import app.repository.SocialProjectsRepository
import charityrequests.DonateRequest
import api.response.PagedResult
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.social_project.SocialProjectDonateException
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus

class SocialProjectInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val api: CharityApi,
    private val database: UployalDatabase
) : UseCase(errorsMapper), SocialProjectsRepository {

    override suspend fun getSocialProject(charityId: Int): Result<SocialProject?> {
        return callApi({ api.getCharity(charityId) }, null)
        .map { it?.results }
    }

    override fun pagedSocialProjects(
        cityId: Int?,
        statusIn: SocialProjectStatus?,
        pagesCount: Int,
        countPerPage: Int,
        config: PagingConfig
    ): Flow<PagingData<CharityItem>> {
        var city = cityId
        if (cityId == null) {
            // runBlocking holds the calling thread until the database read ends, since this
            // function does not suspend; the city is fixed once here, so every paging source the
            // factory later creates reuses it.
            runBlocking {
                city = database.withTransaction {
                    database.getOrderDao().getShop()?.cityId
                }
            }
        }

        return Pager(
            config, countPerPage,
            pagingSourceFactory = {
                SocialProjectPagingSource(pagesCount, city, statusIn, this)
            }).flow
    }

    override suspend fun getSocialProjects(
        cityId: Int?,
        statusIn: SocialProjectStatus?,
        pageNumber: Int,
        countPerPage: Int
    ): Result<PagedResult<CharityItem>?> {
        val city = cityId ?: runBlocking {
            database.withTransaction {
                database.getOrderDao().getShop()?.cityId
            }
        }
        return callApi({
            api.getCharities(statusIn?.value, cityId ?: city,
                pageNumber, countPerPage)
        }, null)
            .map { it?.results }
    }

    override suspend fun updateSocialProject(
        charityId: Int,
        request: DonateRequest
    ): Result<DonateResult?> {
         // Only the donation call supplies an error factory, wrapping failures with their message
         // in SocialProjectDonateException; the read calls pass null instead.
         return callApi(
             { api.donateToCharity(charityId, request) },
             { errorMessage, e -> SocialProjectDonateException(errorMessage, e) }
         ).map { it?.results }
    }
}
