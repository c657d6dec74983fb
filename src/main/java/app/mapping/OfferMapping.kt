package app.mapping

import app.offer.Offer
import offer.OfferDetails
import offer.Offer as OfferItem

/** An offer of a list as the offers table keeps it: the server's fields over what the stored row already holds. */
fun OfferItem.toOffer(stored: Offer?): Offer = (stored ?: emptyOffer(id)).copy(
    name = name, thumbImageUrl = thumbImageUrl, isNovelty = isNovelty, isFavourite = isFavourite ?: stored?.isFavourite
).also { it.keepCartFieldsOf(stored) }

/** An offer's details as the offers table keeps them. */
fun OfferDetails.toOffer(stored: Offer?): Offer = (stored ?: emptyOffer(id)).copy(
    name = name, description = description, imageUrl = imageUrl, isFavourite = isFavourite ?: stored?.isFavourite,
    amountPerView = amountPerView?.toString(), isBonusesPerViewAvailable = amountPerView?.let { it > 0 }
).also { it.keepCartFieldsOf(stored) }

private fun emptyOffer(id: Int) = Offer(id, null, null, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null)

private fun Offer.keepCartFieldsOf(stored: Offer?) {
    if (stored != null) {
        weight = stored.weight
        cachedHash = stored.cachedHash
    }
}
