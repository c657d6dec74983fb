/*
 * Passes an API fetch and a cache fetch for offerId to runWithFallback, wrapped in trySql.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.offer.Offer

internal suspend fun OffersInteractorImpl.fetchOffer(offerId: Int): Offer =
    trySql { runWithFallback({ fetchOfferFromApi(offerId) }, { fetchOfferFromCache(offerId) }) }
