/*
 * Two optional integers, expectedReadiness and daysAhead, both defaulting to null.
 */
package jallalia

data class JallaLiaDeliveryOption(
    val expectedReadiness: Int? = null,
    val daysAhead: Int? = null
)
