/*
 * Fetches promotions from the promotion API in three ways: one page of a filtered list, one
 * promotion by id, and a Paging flow of promotions. The page and single-item calls both go through
 * the inherited callApi with null as its second argument. The paged flow builds a
 * PromotionsPagingSource and passes this interactor to it along with the same filters. Each
 * optional filter is sent as its raw value, or as null when it is not given.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import app.repository.PromoRepository

import kotlinx.coroutines.flow.Flow

import api.PromotionApi

import api.response.PagedResult

import errors.ErrorsMapper

import app.promotion.Promotion

import paging.PromotionsPagingSource

import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromoStatus
import ua.com.wl.dlp.domain.interactors.PromoType

class PromotionsInteractorImpl(
    errorsMapper: ErrorsMapper,
    val promotionsApi: PromotionApi
) : UseCase(errorsMapper), PromoRepository {

    override suspend fun getPromos(
        source: PromoSource,
        sourceId: Int?,
        promoType: PromoType?,
        promoTypeIn: PromoType?,
        promoStatus: PromoStatus?,
        overallType: PromoOverallType?,
        promoOrderBy: PromoOrderBy?,
        pageNumber: Int,
        countPerPage: Int
    ): Result<PagedResult<Promotion>?> {
        return callApi({
            // The PromoSource turns one sourceId into separate shop, offer and category arguments,
            // and each missing filter is sent as null.
            promotionsApi.getPromotions(
                source.shopId(sourceId),
                source.offerId(sourceId),
                source.categoryId(sourceId),
                promoType?.value,
                promoTypeIn?.value,
                promoStatus?.value,
                overallType?.value,
                promoOrderBy?.value,
                pageNumber,
                countPerPage
            )
        }, null).map { it?.results }
    }

    override fun pagedPromos(
        source: PromoSource,
        sourceId: Int?,
        promoType: PromoType?,
        promoTypeIn: PromoType?,
        promoStatus: PromoStatus?,
        overallType: PromoOverallType?,
        promoOrderBy: PromoOrderBy?,
        pagesCount: Int,
        countPerPage: Int,
        config: PagingConfig
    ): Flow<PagingData<Promotion>> = Pager(config, countPerPage) {
        // Pager calls this lambda for every new generation, so each refresh gets a fresh
        // PromotionsPagingSource built from the same filters and this interactor.
        PromotionsPagingSource(
            pagesCount, source, sourceId, promoType, promoTypeIn, promoStatus,
            overallType, promoOrderBy, this
        )
    }.flow

    override suspend fun getPromo(promoId: Int): Result<Promotion?> {
        // No mapping is applied here, so the caller gets exactly what callApi returns for this id.
        return callApi({ promotionsApi.getPromotion(promoId) }, null)
    }
}
