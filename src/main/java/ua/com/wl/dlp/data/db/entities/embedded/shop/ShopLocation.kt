/*
 * Stores latitude and longitude as nullable strings, without parsing or range-checking them.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

data class ShopLocation(
    val latitude: String? = null,
    val longitude: String? = null
)
