/*
 * Keeps pre-order statuses as string constants, so they are compared against raw strings and an
 * unlisted status simply matches none of them.
 */
package ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order

/** The states a pre-order's `status` takes, as the server writes them. */
object PreOrderStatusEnum {
    const val OPENED = "OPENED"
    const val REJECTED = "REJECTED"
    const val CONFIRMED = "CONFIRMED"
    const val PROCESSED = "PROCESSED"
    const val IN_DELIVERY = "IN_DELIVERY"
    const val CLOSED = "CLOSED"
}
