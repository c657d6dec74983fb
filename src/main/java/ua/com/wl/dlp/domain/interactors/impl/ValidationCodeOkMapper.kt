/*
 * Reduces a validation-code ApiResponse to a success flag, treating a null response as false.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResponse

internal object ValidationCodeOkMapper : (ApiResponse?) -> Boolean {

    override fun invoke(result: ApiResponse?): Boolean {
        return result?.isOk() ?: false
    }
}
