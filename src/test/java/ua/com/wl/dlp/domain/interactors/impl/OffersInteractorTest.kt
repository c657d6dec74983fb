/*
 * Builds the offers interactor from its factory with the session's context, APIs and database.
 * Each list it fetches is checked both in the response and in the rows written to the offers
 * table. ids reads those rows back through a fresh PagingSource from the DAO. The tests cover
 * rubric paging, keeping rubrics apart, search, offer details with the view bonus, and favourites.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import api.FavoriteOffersApi
import api.OfferApi
import api.response.PagedResult
import app.data.profile.Profile
import app.injection.factory.OffersInteractorFactory
import app.offer.Offer
import di.ToastUtils
import kotlinx.coroutines.runBlocking
import offer.Offer as ResponseOffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter

/** The offers interactor against the stand-in; each list is read back from the offers table it fills. */
@RunWith(RobolectricTestRunner::class)
class OffersInteractorTest : StandInSession() {

    /**
     * The factory takes each dependency as a lambda, with the database passed twice. The cast to
     * OffersInteractorImpl gives the tests the offersAssistant and the DAO.
     */
    private val interactor = OffersInteractorFactory(ToastUtils(), { context }, { errorsMapper }, { api<FavoriteOffersApi>() }, { api<OfferApi>() },
        { database }, { database }, { PagingKeysDataStore(context) }, { EventsCenter() }).get() as OffersInteractorImpl
    private val dao = interactor.getOffersDao()

    /** A source made after a write may already be invalidated by it (the tracker reports late): a new one is made. */
    private suspend fun ids(source: () -> PagingSource<Int, Offer>): List<Int> {
        // Each try makes a new source and refreshes it from key null with 10 items and no
        // placeholders. A LoadResult.Invalid fails the as? cast and the loop tries again, up to 20
        // times.
        repeat(20) { (source().load(LoadParams.Refresh(null, 10, false)) as? LoadResult.Page)?.let { return it.data.map { it.id } } }
        error("the source stayed invalid")
    }

    @Test
    fun offersOfARubricPaged() = runBlocking {
        val first = interactor.getOffersByCategory(OffersSource.SHOP, 1, null, 1, 1, 2).requireValue()!!
        assertEquals(listOf(1, 2) to 2, first.items.map { it.id } to first.getNextPageNumber())
        // This call differs from the first only in its fifth argument, 2 instead of 1. The rubric
        // list then holds 1, 2, 3, so the second page's offer is added after the first page's rows
        // instead of replacing them.
        interactor.getOffersByCategory(OffersSource.SHOP, 1, null, 1, 2, 2).requireValue()
        assertEquals(listOf(1, 2, 3), ids { dao.getRubricOffers(1) })
    }

    @Test
    fun offersWhoseIdsJoinAlikeStayInTheirOwnRubrics() = runBlocking {
        val page = { id: Int -> PagedResult(listOf(ResponseOffer(id, "Offer $id", 10.0, null, false, false, false, null)), 1, 10, 1, 1, null, null) }
        interactor.offersAssistant.processOffersResponse(23, OffersDestination.RUBRIC, page(1)) // "1" + "23"
        interactor.offersAssistant.processOffersResponse(3, OffersDestination.RUBRIC, page(12)) // "12" + "3"
        // Joined as digits, rubric 23 with offer 1 and rubric 3 with offer 12 both read 123. Each
        // offer must still be listed only under its own rubric.
        assertEquals(listOf(1) to listOf(12), ids { dao.getRubricOffers(23) } to ids { dao.getRubricOffers(3) })
    }

    @Test
    fun searchIsStoredAsTheSearchList() = runBlocking {
        assertEquals(listOf(2), interactor.searchOffers(OffersSource.SHOP, 1, null, null, "cappuccino", 1, 10).requireValue()!!.items.map { it.id })
        assertEquals(listOf(2), ids { dao.getShopsPagingSource() })
    }

    @Test
    fun anOffersDetailsItsViewBonusThenAddedToAndRemovedFromTheFavourites() = runBlocking {
        assertEquals("Espresso, freshly made", interactor.getOfferDetail(1, 1).requireValue()!!.description)
        assertEquals("Espresso, freshly made", dao.loadOffer(1)!!.description)
        database.getOrderDao().insertShop(Profile(firstName = "Olena", bonusesBalance = 320))
        // The stored profile's 320 plus the bonus for viewing offer 1 gives 325. Both the stored
        // balance and the offer's collected flag must show the bonus was added.
        assertEquals(325.0, interactor.getOfferInfo(1).requireValue()!!.balance, 0.0) // the view bonus, once
        assertEquals(325L to true, database.getOrderDao().getShop()!!.bonusesBalance to dao.loadOffer(1)!!.isBonusesPerViewCollected)

        interactor.addOfferToFavourite(1).requireValue()
        assertEquals(true to listOf(1), dao.loadOffer(1)!!.isFavourite to ids { dao.getFavouriteSource() })
        interactor.removeOfferFromFavourite(1).requireValue()
        assertEquals(false to emptyList<Int>(), dao.loadOffer(1)!!.isFavourite to ids { dao.getFavouriteSource() })
    }
}
