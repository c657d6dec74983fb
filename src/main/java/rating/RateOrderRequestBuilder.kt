package rating

import app.rating.RateOrderRequest

/** The rating request as the rate screen fills it: value and comment set on the builder. */
fun rateOrderRequest(block: RateOrderRequest.Builder.() -> Unit): RateOrderRequest =
    RateOrderRequest.Builder().apply(block).let { RateOrderRequest(it.value, it.comment) }
