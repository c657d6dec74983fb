/*
 * Wraps one paged getShopOffers request, with shop, locale, page and page size fixed at
 * construction, so loadRubrics can hand it to callApi.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class LoadRubricsApiCall(
    private val impl: OffersInteractorImpl,
    private val shopId: Int,
    private val locale: String,
    private val pageNumber: Int,
    private val countPerPage: Int
) {

    suspend operator fun invoke() = impl.offersApi.getShopOffers(
        shopId,
        locale,
        pageNumber,
        countPerPage,
    )

}
