/*
 * Immutable chain details in which only id is required and every other field is nullable,
 * defaulting to null.
 */
package app.shop.model

import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts

data class Chain(
    val id: Int,
    val name: String? = null,
    val about: String? = null,
    val contacts: Contacts? = null,
    val thumbImageUrl: String? = null,
    val thumbPhotoUrl: String? = null,
    val thumbPhotoUrls: List<String>? = null,
    val isExistAvailableShops: Boolean? = null
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    var selected = false
    var sortIndex = -1
}
