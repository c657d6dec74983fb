/*
 * Declares a contract whose members, judged by their types, cover business info, profile and QR
 * code data, consumer referrals, ranks, invites and feedback. One-shot suspend calls pair with
 * Flow observers of the same types, such as fetchCurrentCity with observeCurrentCity for Profile,
 * and clearCache with observeBookings for Rank. Implementers must also supply the EventPublisher
 * members.
 */
package app.repository

import androidx.paging.PagingData
import androidx.paging.PagingConfig
import app.data.profile.Profile
import api.response.PagedResult
import business.info.BusinessInfoResponse
import consumer.ConsumerReferralsResponse
import app.event.EventType
import consumer.InviteResponse
import kotlinx.coroutines.flow.Flow
import app.profile.ProfileResponse
import app.profile.QrCodeResponse
import rank.RankResponse
import app.rank.Rank
import feedback.FeedbackResponse
import referralrequests.ReferLeadRequest
import profile.request.ProfileRequest
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher

/**
 * Repository that also publishes EventType events to subscribers. Suspend calls return
 * Result instead of throwing, and the Flow members stream values over time.
 */
interface ShopRepository : EventPublisher<EventType> {
    suspend fun fetchUserProfile(): Result<BusinessInfoResponse?>
    suspend fun updateProfile(request: ProfileRequest): Result<ProfileResponse?>
    suspend fun fetchSettings(): Result<ProfileResponse?>
    suspend fun fetchQrCode(): Result<QrCodeResponse?>
    /**
     * Loads one page of the consumer's referrals; getShopsPaged pages them as a PagingData stream.
     */
    suspend fun fetchShops(page: Int, pageSize: Int): Result<PagedResult<ConsumerReferralsResponse>?>
    /**
     * The id is a String here, unlike the Int ids in ApiService, and the result is a RankResponse.
     */
    suspend fun fetchShopDetails(shopId: String): Result<RankResponse?>
    /**
     * Takes a starting page and page size beside the PagingConfig that drives the paged stream.
     */
    fun getShopsPaged(page: Int, pageSize: Int, config: PagingConfig): Flow<PagingData<ConsumerReferralsResponse>>
    suspend fun searchShops(query: String): Result<PagedResult<RankResponse>?>
    suspend fun clearCache(): Result<Rank?>
    fun observeCurrentCity(): Flow<Profile?>
    suspend fun fetchCurrentCity(): Result<Profile?>
    /**
     * Takes the same ProfileRequest as updateProfile and returns the same ProfileResponse type.
     */
    suspend fun submitBooking(request: ProfileRequest): Result<ProfileResponse?>
    suspend fun updateBooking(request: ReferLeadRequest): Result<InviteResponse?>
    /**
     * All four inputs are nullable, so a form can be submitted with any field left out.
     */
    suspend fun submitForm(first: String?, second: String?, third: String?, fourth: String?): Result<FeedbackResponse?>
    fun observeBookings(): Flow<Rank?>
    fun observeSettings(): Flow<BusinessInfo?>
}
