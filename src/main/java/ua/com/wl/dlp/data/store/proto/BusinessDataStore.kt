/*
 * Keeps one BusinessInfo protobuf record in an on-disk DataStore and lets callers replace it, read
 * it as a flow or read it once. Saving copies each listed field of the given record onto the
 * stored one through its builder. Reads come from the DataStore's data flow, and clearing resets
 * the stored record to its default values.
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class BusinessDataStore(private val context: Context) {

    /**
     * The extension property is private, so only this class can reach the DataStore; the
     * serializer's default value is what reads return before anything has been written.
     */
    private val Context.dataStore: DataStore<BusinessInfo> by dataStore(
        fileName = "business_info_data_store.pb",
        serializer = BusinessDataStoreSerializer
    )

    // Blocks the calling thread until the stored value has been replaced.
    fun saveBusinessInfo(businessInfo: BusinessInfo) {
        runBlocking(Dispatchers.IO) {
            // updateData starts from the current stored record, so any BusinessInfo field not set
            // below keeps its previously stored value.
            context.dataStore.updateData { store ->
                store.toBuilder()
                    .setId(businessInfo.id)
                    .setPhone(businessInfo.phone)
                    .setEmail(businessInfo.email)
                    .setAddress(businessInfo.address)
                    .setHomePageUrl(businessInfo.homePageUrl)
                    .setFeedbackEmail(businessInfo.feedbackEmail)
                    .setApplicationLink(businessInfo.applicationLink)
                    .setHasTableReservation(businessInfo.hasTableReservation)
                    .setDeliveryConfig(businessInfo.deliveryConfig)
                    .setSaveToGooglePay(businessInfo.saveToGooglePay)
                    .setCharity(businessInfo.charity)
                    .setCoupon(businessInfo.coupon)
                    .setPromotion(businessInfo.promotion)
                    .build()
            }
        }
    }

    /**
     * Gives a flow that emits the stored record and emits again after each successful update.
     */
    fun businessInfo() = context.dataStore.data

    /**
     * Blocks the calling thread until the flow's first value, the current record, has been read.
     */
    fun firstBusinessInfo() = runBlocking(Dispatchers.IO) { businessInfo().first() }

    suspend fun clearDataStore() {
        // clear() resets every field to its proto default, and the emptied record is written back
        // in place of the old one.
        context.dataStore.updateData { store ->
            store.toBuilder().clear().build()
        }
    }

}
