/*
 * Three nullable flags for cash, card and online payment, default null.
 */
package jallalia

data class JallaLiaPaymentOption(
    val byCash: Boolean? = null,
    val byCard: Boolean? = null,
    val online: Boolean? = null
)
