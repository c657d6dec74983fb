/*
 * Turns the unfavourite response into a Boolean, and a null response counts as false.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResponse

internal object RemoveOfferFromFavouriteMapper : (ApiResponse?) -> Boolean {

    override fun invoke(response: ApiResponse?) = response?.isOk ?: false

}
