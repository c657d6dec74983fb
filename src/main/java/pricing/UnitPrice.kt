package pricing

import variety.OfferVariant

/** The price of one of an offer: its discount price when it has one, else the product's or the trade item's (0 when none is known). */
fun OfferVariant?.unitPrice(): Float =
    (this?.discountPrice ?: this?.productPrice ?: this?.tradeItemPriceInMoney)?.trim()?.toFloatOrNull() ?: 0f
