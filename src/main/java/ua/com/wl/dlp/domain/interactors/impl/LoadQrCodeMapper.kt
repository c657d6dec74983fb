/*
 * Unwraps a nullable QR code API result into its payload, giving null when either is absent.
 */
package ua.com.wl.dlp.domain.interactors.impl

import api.response.ApiResult
import app.profile.QrCodeResponse

internal object LoadQrCodeMapper : (ApiResult<QrCodeResponse>?) -> QrCodeResponse? {

    override fun invoke(qrCodeResult: ApiResult<QrCodeResponse>?): QrCodeResponse? = qrCodeResult?.results
}
