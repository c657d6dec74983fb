/*
 * Copies a business-info response into a BusinessInfo proto and stores it through the interactor's
 * businessDataStore; a null response saves nothing.
 */
package ua.com.wl.dlp.domain.interactors.impl

import business.info.BusinessInfoResponse
import ua.com.wl.dlp.data.store.proto.BusinessInfo

internal class BusinessInfoSaver(
    private val consumerInteractor: ConsumerInteractorImpl
) : (BusinessInfoResponse?) -> Unit {

    override fun invoke(response: BusinessInfoResponse?) {
        if (response == null) return
        with(consumerInteractor.businessDataStore) {
            // Missing text fields become empty strings because generated proto setters reject
            // null. Missing permissions default to true for table reservation and Google Pay
            // saving, and to false for charity, coupon and promotion. The delivery config is set
            // only when the response has one.
            saveBusinessInfo(
                BusinessInfo.newBuilder()
                    .setId(response.id)
                    .setPhone(response.phone.orEmpty())
                    .setEmail(response.email.orEmpty())
                    .setAddress(response.address.orEmpty())
                    .setHomePageUrl(response.homePageUrl.orEmpty())
                    .setFeedbackEmail(response.feedbackEmail.orEmpty())
                    .setApplicationLink(response.applicationLink.orEmpty())
                    .setHasTableReservation(response.permission?.tableReservation ?: true)
                    .apply { response.permission?.deliveryConfig?.let { setDeliveryConfig(it) } }
                    .setSaveToGooglePay(response.permission?.saveToGooglePay ?: true)
                    .setCharity(response.permission?.charity ?: false)
                    .setCoupon(response.permission?.coupon ?: false)
                    .setPromotion(response.permission?.promotion ?: false)
                    .build()
            )
        }
    }
}
