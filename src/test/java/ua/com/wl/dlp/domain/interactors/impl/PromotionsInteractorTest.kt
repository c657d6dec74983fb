/*
 * Tests PromotionsInteractorImpl over PromotionApi. PromotionsPagingSource loads the active
 * promotions of shop 1 through it, and then getPromo fetches one promotion by id.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import api.PromotionApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.PromotionsPagingSource
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromoStatus

@RunWith(RobolectricTestRunner::class)
class PromotionsInteractorTest : StandInSession() {

    private val interactor = PromotionsInteractorImpl(errorsMapper, api<PromotionApi>())

    @Test
    fun activePromotionsOfAShopThenOne() = runBlocking {
        // The arguments are passed as they stand: the SHOP source, id 1 and the ACTIVE status are
        // the ones that matter here.
        val source = PromotionsPagingSource(-1, PromoSource.SHOP, 1, null, null, PromoStatus.ACTIVE, null, null, interactor)
        // A Refresh with key 1 and load size 10 yields a single promotion.
        val page = source.load(LoadParams.Refresh(1, 10, false)) as LoadResult.Page
        assertEquals(listOf(1), page.data.map { it.promotionId })
        assertEquals("Morning croissant", interactor.getPromo(1).requireValue()!!.title)
    }
}
