/*
 * Value type for a shop in which every constructor field except id is nullable and defaults to
 * null, plus mutable body properties that are set after construction.
 */
package app.shop.model

import app.shop2.ShopPermissions
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.JallaLiaParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService

data class Shop(
    val id: Int,
    val name: String? = null,
    val about: String? = null,
    val address: String? = null,
    val location: ShopLocation? = null,
    val schedule: String? = null,
    val contacts: Contacts? = null,
    val isPending: Boolean? = null,
    val permissions: ShopPermissions? = null,
    val thumbLogoUrl: String? = null,
    val thumbPhotoUrl: String? = null,
    val thumbPhotoUrls: List<String>? = null,
    val availableServices: List<ShopService>? = null,
    val distance: Float? = null
) {
    /**
     * Body properties are excluded from equals, hashCode, toString and copy, so a copy starts with
     * selected false and position -1.
     */
    var selected = false
    var position = -1
    /**
     * Stays null until assigned.
     */
    var status: BookingParams? = null
    var openingHours: JallaLiaParams? = null
}
