/*
 * Value linking shop, city and optional chain ids with pending and current flags.
 */
package app.shop.model

data class ShopChain(
    val shopId: Int,
    val cityId: Int,
    val chainId: Int?,
    val isPendingShop: Boolean,
    val isCurrentShop: Boolean = false,
    val isCurrentChain: Boolean? = null
)
