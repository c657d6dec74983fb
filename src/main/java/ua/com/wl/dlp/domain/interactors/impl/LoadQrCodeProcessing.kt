/*
 * Passes a loaded QR code to the profile assistant; a null QR code is skipped.
 */
package ua.com.wl.dlp.domain.interactors.impl

import app.profile.QrCodeResponse

internal suspend fun ConsumerInteractorImpl.processLoadedQrCode(qrCode: QrCodeResponse?) {
    qrCode?.let { profileAssistant.processQrCodeResponse(it) }
}
