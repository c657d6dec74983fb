/*
 * Tests CouponsInteractorImpl over CouponApi: CouponsPagingSource loads a first page through it,
 * and then getTransaction fetches a single coupon by id.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import api.CouponApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import paging.CouponsPagingSource

@RunWith(RobolectricTestRunner::class)
class CouponsInteractorTest : StandInSession() {

    private val interactor = CouponsInteractorImpl(errorsMapper, api<CouponApi>())

    @Test
    fun couponsPagedThenOneCoupon() = runBlocking {
        // A Refresh with key 1 and load size 1 asks for page one holding a single coupon; the
        // source's first argument, -1, is passed as it stands.
        val page = CouponsPagingSource(-1, interactor).load(LoadParams.Refresh(1, 1, false)) as LoadResult.Page
        assertEquals(listOf(1) to 2, page.data.map { it.id } to page.nextKey)
        val coupon = interactor.getTransaction(2).requireValue()!!
        // moneyLeft arrives as a formatted string, so it is compared with the string, not a
        // number.
        assertEquals(listOf("Gift certificate 200", "200.00", 2), listOf(coupon.name, coupon.moneyLeft, coupon.relatedOffer.id))
    }
}
