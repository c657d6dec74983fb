/*
 * Merges a server offer of either shape into the stored Offer. It starts from the stored row, or
 * from a blank offer with the id, and overwrites the server's fields. A stored favourite flag is
 * kept when the server sends none. It then sets the price and puts back the stored cart fields. A
 * price of 100.0 is stored as "100" and 12.50 as "12.5", since stripTrailingZeros and
 * toPlainString drop trailing zeros. A null amountPerView leaves isBonusesPerViewAvailable null.
 */
package app.mapping

import app.offer.Offer
import java.math.BigDecimal
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType
import variety.OfferVariant
import offer.OfferDetails
import offer.Offer as OfferItem

/** An offer of a list as the offers table keeps it: the server's fields over what the stored row already holds. */
fun OfferItem.toOffer(stored: Offer?): Offer = (stored ?: emptyOffer(id)).copy(
    name = name, thumbImageUrl = thumbImageUrl, isNovelty = isNovelty, isFavourite = isFavourite ?: stored?.isFavourite,
    permissions = permissions
).pricedAt(price).also { it.keepCartFieldsOf(stored) }

/** An offer's details as the offers table keeps them. */
fun OfferDetails.toOffer(stored: Offer?): Offer = (stored ?: emptyOffer(id)).copy(
    name = name, description = description, imageUrl = imageUrl, isFavourite = isFavourite ?: stored?.isFavourite,
    amountPerView = amountPerView?.toString(), isBonusesPerViewAvailable = amountPerView?.let { it > 0 }, permissions = permissions
).pricedAt(price).also { it.keepCartFieldsOf(stored) }

/**
 * The server's price, kept as the money price of the offer's variant (a trade item: a product variant must carry an
 * image, which the server's offers may not have); an offer with a price shows it.
 */
private fun Offer.pricedAt(price: Double?): Offer = if (price == null) this else copy(
    isPriceHidden = false,
    variant = (variant ?: OfferVariant(id, OfferVariantType.TRADE_ITEM, null, name, null, null, null, null, null, null))
        .copy(tradeItemPriceInMoney = BigDecimal.valueOf(price).stripTrailingZeros().toPlainString())
)

/**
 * Gives every field but the id null, for when no row is stored yet.
 */
private fun emptyOffer(id: Int) = Offer(id, null, null, null, null, null, null, null, null, null, null, null, null, null,
    null, null, null, null, null, null, null, null)

/**
 * This runs on the final copy, after pricedAt, so the stored weight and preOrderCounter win. With
 * no stored row, the copy's values stay.
 */
private fun Offer.keepCartFieldsOf(stored: Offer?) {
    if (stored != null) {
        weight = stored.weight
        preOrderCounter = stored.preOrderCounter
    }
}
