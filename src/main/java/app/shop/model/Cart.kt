/*
 * Immutable value holding shop and offer ids, a counter and an optional weight.
 */
package app.shop.model

data class Cart(
    val shopId: Int,
    val offerId: Int,
    val orderCounter: Int,
    val orderCounterWeight: Float?
)
