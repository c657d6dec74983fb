/*
 * Maps the cart's name/value events onto AnalyticsTracker calls.
 */
package analytics

/** The events the cart logs by name (CartFragment's logEvent). */
enum class Event { OFFER_CART, CART_OPENED }

/** The parameter names the cart's events carry, each followed by its value. */
object AnalyticsEvent {
    const val VALUE = "value"
    const val OFFER_UID = "offer_uid"
    const val OFFER_NAME = "offer_name"
}

/**
 * The cart's events on the tracker's: an offer taken out of the cart (its last one) is a removal from the cart,
 * the cart opened is a list view. [params] are name / value pairs.
 */
fun AnalyticsTracker.logEvent(event: Event, vararg params: Any?) {
    // Pairs params in order; an odd trailing value is dropped, and a repeated name keeps its last
    // value.
    val values = params.toList().chunked(2).filter { it.size == 2 }.associate { it[0] to it[1] }
    when (event) {
        // logEvent(OFFER_CART, OFFER_UID, 7, OFFER_NAME, "Latte") calls removeFromCart(7,
        // "Latte"); without an Int uid nothing is logged.
        Event.OFFER_CART -> removeFromCart((values[AnalyticsEvent.OFFER_UID] as? Int) ?: return, values[AnalyticsEvent.OFFER_NAME] as? String)
        Event.CART_OPENED -> viewItemList()
    }
}
