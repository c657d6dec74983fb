/*
 * Sorts delivery price thresholds; compare reads each side's threshold through from.
 */
package permissions

import jallalia.JallaLiaDeliveryPrice

/**
 * Orders a shop's delivery prices by the cart total each starts from (as numbers; a missing or unreadable one
 * counts as 0), so the last price whose threshold a cart total reaches is the one that applies.
 */
class DeliveryPriceComparator : Comparator<JallaLiaDeliveryPrice> {
    override fun compare(a: JallaLiaDeliveryPrice, b: JallaLiaDeliveryPrice): Int =
        from(a).compareTo(from(b))

    /**
     * Numeric rather than text order: "100" and "20" sort as 20 then 100; " 50 " trims to 50;
     * "abc" or null count as 0 and sort first.
     */
    private fun from(price: JallaLiaDeliveryPrice): Float = price.totalPriceFrom?.trim()?.toFloatOrNull() ?: 0f
}
