/*
 * Holds a phone number and three page links, each optional and null by default.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

data class Contacts(
    val phone: String? = null,
    val homePageUrl: String? = null,
    val facebookPageUrl: String? = null,
    val instagramPageUrl: String? = null
)
