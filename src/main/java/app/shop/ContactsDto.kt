/*
 * Holds a shop's phone number and its home, Facebook and Instagram page links.
 */
package app.shop

import com.google.gson.annotations.SerializedName as b_2

/**
 * The JSON key link maps to homePageUrl.
 */
data class ContactsDto(

    @b_2("phone")
    val phone: String,

    @b_2("link")
    val homePageUrl: String,

    @b_2("fb_link")
    val facebookPageUrl: String,

    @b_2("insta_link")
    val instagramPageUrl: String

)
