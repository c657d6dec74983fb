/*
 * Bundles an offers list's query into one value; as a data class, two params with the same fields
 * compare equal, so a list can use one as a key. getOffers turns a params value into a paged flow.
 */
package params

import androidx.paging.PagingData
import app.offer.Offer
import app.repository.OffersRepository
import common.pagingConfig
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.domain.interactors.OffersSource

/** Which offers a list asks for: the source (all, a shop, a chain) and the filters the offers API takes. */
data class OffersParams(
    val sourceId: Int?,
    val source: OffersSource,
    val promotionId: Int?,
    val rubricId: Int?,
    val categoryId: Int?,
    val searchQuery: String?,
    val offerIds: List<Int>,
) {
    companion object {
        /**
         * Lets Java call OffersParams.create(...) as a static method; it only forwards its
         * arguments to the constructor in the same order.
         */
        @JvmStatic
        fun create(
            sourceId: Int?, source: OffersSource, promotionId: Int?, rubricId: Int?, categoryId: Int?, searchQuery: String?,
            offerIds: List<Int>,
        ) = OffersParams(sourceId, source, promotionId, rubricId, categoryId, searchQuery, offerIds)
    }
}

/** The offers the params ask for, paged from the first page and stored as search results (pagedSearchOffers). */
fun OffersRepository.getOffers(params: OffersParams): Flow<PagingData<Offer>> =
    pagedSearchOffers(params.source, params.sourceId, params.promotionId, params.rubricId, params.searchQuery, 1, pagingConfig())
