/*
 * Carries the consumer's QR code, which may be null, and a blocked flag.
 */
package app.profile

import com.google.gson.annotations.SerializedName as b_2

data class QrCodeResponse(

    @b_2("qr_code")
    val qrCode: String?,

    @b_2("user_blocked")
    val isConsumerBlocked: Boolean,

    )
