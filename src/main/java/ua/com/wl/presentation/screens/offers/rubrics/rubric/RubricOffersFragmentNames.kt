package ua.com.wl.presentation.screens.offers.rubrics.rubric

import app.offer.Offer

// A rubric's offers' names for what the tree holds under others, as the page's listeners call them.

internal val Offer.offerId: Int get() = id

/** The offer's count in the pre-order, which the list keeps in the offer's cachedHash (as the novelties read it). */
internal val Offer.preOrderCount: Int get() = cachedHash
