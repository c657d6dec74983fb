/*
 * Writes offers and their ordered position rows into Room, driven by favourite toggles,
 * collected-bonus flags and paged server responses. Every public method does its reads and writes
 * inside one Room transaction on the database it touches, so an exception in any step rolls back
 * the whole call. Single-offer methods rewrite the stored offer row, and the favourite toggle also
 * renumbers the favourite positions. Paged responses store each offer and then a position row for
 * the chosen destination. Page 1 first clears that destination's rows, so pages must arrive in
 * order starting from 1.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import api.response.PagedResult
import offer.OfferDetails
import offer.Offer as ResponseOffer
import app.mapping.toOffer
import indices.FavouriteIndex
import indices.IndexInResponse
import indices.FavouriteIndex2 as NoveltyIndex
import indices.OfferIndexInResponse
import indices.PromoIndex
import app.shop.dao.CatalogDao
import ua.com.wl.dlp.data.db.UployalDatabase

/**
 * Holds two databases: the main one backs every method, and the second is used only by
 * processOffersResponse for the IN_MEMORY destination.
 */
class OffersAssistant(
    private val database: UployalDatabase,
    private val favouritesDatabase: UployalDatabase
) {

    /**
     * A getter, so couponDao is read from the main database on each access rather than kept in a
     * field.
     */
    private val dao: CatalogDao
        get() = database.couponDao

    suspend fun changeOfferFavouriteStatus(offerId: Int, isFavourite: Boolean) {
        database.withTransaction {
            // The offer row is rewritten only when isFavourite returns true and loadOffer finds a
            // row, but the position changes below run in every case.
            if (dao.isFavourite(offerId)) {
                dao.loadOffer(offerId)?.let { offer ->
                    dao.insertOffer(offer.copy(isFavourite = isFavourite))
                }
            }
            if (isFavourite) {
                // Shift the existing favourites down so the offer goes first
                dao.getIndicesInFavourites().forEach {
                    // With existing rows at 0 and 1, they become 1 and 2, and the next call puts
                    // this offer at 0.
                    upsertIndexInFavourites(
                        offerId = it.offerId,
                        indexInFavourites = it.indexInResponse + 1
                    )
                }
                upsertIndexInFavourites(
                    offerId = offerId,
                    indexInFavourites = 0
                )
            } else {
                // Renumbering runs only when countOffers returns more than zero. Each row gets its
                // position in the returned list, which closes gaps, so indices 0, 2, 5 become 0,
                // 1, 2.
                if (dao.countOffers(offerId) > 0) {
                    dao.getIndicesInFavourites().forEachIndexed { index, it ->
                        upsertIndexInFavourites(
                            offerId = it.offerId,
                            indexInFavourites = index
                        )
                    }
                }
            }
        }
    }

    /**
     * Writes one position row through insertFavouriteIndex. It is called once per row being moved,
     * so it does no reads of its own.
     */
    private suspend fun upsertIndexInFavourites(offerId: Int, indexInFavourites: Int) {
        dao.insertFavouriteIndex(
            FavouriteIndex(
                offerId = offerId,
                indexInResponse = indexInFavourites
            )
        )
    }

    suspend fun markOfferBonusesCollected(offerId: Int) {
        database.withTransaction {
            if (!dao.isFavourite(offerId)) {
                // Leaves the transaction block early, so nothing is written and the flag stays as
                // stored.
                return@withTransaction
            }
            dao.loadOffer(offerId)?.let { offer ->
                dao.insertOffer(offer.copy(isBonusesPerViewCollected = true))
            }
        }
    }

    suspend fun processOfferResponse(offerResponse: OfferDetails) {
        database.withTransaction {
            // On the isFavourite path the stored row, which may be null, is handed to toOffer and
            // the result is inserted. Otherwise the mapped offer goes through updateOffer.
            if (dao.isFavourite(offerResponse.id)) {
                dao.insertOffer(
                    offerResponse.toOffer(dao.loadOffer(offerResponse.id))
                )
            } else {
                dao.updateOffer(offerResponse.toOffer(null))
            }
        }
    }

    suspend fun processOffersResponse(
        rubricId: Int?,
        destination: OffersDestination,
        pagedResponse: PagedResult<ResponseOffer>
    ) {
        // The database and the local dao are chosen by the same test, so the transaction covers
        // the same database that the writes go to. The local dao shadows the property.
        val offersDatabase = if (destination == OffersDestination.IN_MEMORY) favouritesDatabase else database
        val dao = if (destination == OffersDestination.IN_MEMORY) {
            this.favouritesDatabase.couponDao
        } else {
            this.dao
        }
        offersDatabase.withTransaction {
            // If either paging field is null, the whole block returns at once and no offer or
            // position row is written.
            val pageNumber = pagedResponse.pageNumber.takeIf { it != null } ?: return@withTransaction
            val pageSize = pagedResponse.pageSize.takeIf { it != null } ?: return@withTransaction
            // Only page 1 clears the destination's rows, and later pages add to them. IN_MEMORY
            // and any other value reach the else branches, so they store offers but never clear or
            // write positions.
            if (pageNumber == 1) {
                when (destination) {
                    OffersDestination.RUBRIC -> {
                        // For RUBRIC, rubricId must be non-null, or this throws a
                        // NullPointerException and the transaction rolls back.
                        dao.deleteShopCart(rubricId!!)
                    }
                    OffersDestination.SEARCH -> {
                        dao.deleteAllOffers()
                    }
                    OffersDestination.PROMOS -> {
                        dao.clearCart()
                    }
                    OffersDestination.NOVELTIES -> {
                        dao.deleteAllCart()
                    }
                    OffersDestination.FAVOURITES -> {
                        dao.clearPromos()
                    }
                    else -> {
                    }
                }
            }
            pagedResponse.items.forEachIndexed { index, apiOffer ->
                val offerId = apiOffer.id
                if (dao.isFavourite(offerId)) {
                    dao.insertOffer(
                        apiOffer.toOffer(dao.loadOffer(offerId))
                    )
                } else {
                    dao.updateOffer(apiOffer.toOffer(null))
                }
                // Positions run on across pages. For page 3 with page size 20, item 4 gets 2 * 20
                // + 1 + 4 - 1 = 44.
                val indexInResponse = (pageNumber - 1) * pageSize + 1 + index - 1
                when (destination) {
                    OffersDestination.RUBRIC -> {
                        // The row id is built from both the offer and the rubric, so one offer
                        // listed in two rubrics keeps a separate row for each.
                        dao.insertShopCart(
                            PromoIndex(
                                generatePromoIndexId(
                                    offerId,
                                    rubricId!!
                                ),
                                offerId,
                                rubricId,
                                indexInResponse
                            )
                        )
                    }
                    OffersDestination.SEARCH -> {
                        dao.insertCartItem(
                            IndexInResponse(
                                offerId,
                                indexInResponse
                            )
                        )
                    }
                    OffersDestination.PROMOS -> {
                        dao.insertCartRecord(
                            OfferIndexInResponse(
                                offerId,
                                indexInResponse
                            )
                        )
                    }
                    OffersDestination.NOVELTIES -> {
                        dao.insertFavouriteIndex2(
                            NoveltyIndex(
                                offerId,
                                indexInResponse
                            )
                        )
                    }
                    OffersDestination.FAVOURITES -> {
                        dao.insertFavouriteIndex(
                            FavouriteIndex(
                                offerId,
                                indexInResponse
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    // Id with the offer id in the high 32 bits and the rubric id in the low ones, so each pair has its own
    private fun generatePromoIndexId(offerId: Int, rubricId: Int): Long {
        // Masking stops a negative rubric id from sign-extending over the offer bits. For example,
        // offerId 2 and rubricId 7 give 2 * 2^32 + 7 = 8589934599.
        return (offerId.toLong() shl 32) or (rubricId.toLong() and 0xffffffffL)
    }
}
