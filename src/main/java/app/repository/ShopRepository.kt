package app.repository

import androidx.paging.PagingData
import androidx.paging.l0_2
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
import ranking.ReferLeadResponse
import referral.ReferLeadRequest
import profile.request.ProfileRequest
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.events.publisher.EventPublisher

/**
 * Repository that also publishes EventType events to subscribers. Suspend calls return
 * Result instead of throwing, and the Flow members stream values over time.
 */
interface ShopRepository : EventPublisher<EventType> {
    suspend fun fetchUserProfile(): Result<ProfileResponse>
    suspend fun updateProfile(request: ProfileRequest): Result<ProfileResponse>
    suspend fun fetchSettings(): Result<BusinessInfoResponse>
    suspend fun fetchQrCode(): Result<QrCodeResponse>
    /**
     * Loads one page of shops; getShopsPaged wraps the same kind of paging as a PagingData stream.
     */
    suspend fun fetchShops(page: Int, pageSize: Int): Result<PagedResult<Rank>>
    suspend fun fetchShopDetails(shopId: String): Result<RankResponse>
    fun getShopsPaged(page: Int, pageSize: Int, config: l0_2): Flow<PagingData<Rank>>
    suspend fun searchShops(query: String): Result<PagedResult<RankResponse>>
    suspend fun clearCache()
    /**
     * Can emit null; fetchCurrentCity returns a Result rather than a nullable value.
     */
    val currentCity: Flow<ConsumerReferralsResponse?>
    suspend fun fetchCurrentCity(): Result<ConsumerReferralsResponse>
    suspend fun submitBooking(request: ReferLeadRequest): Result<ReferLeadResponse>
    /**
     * Parameter order matters because all four arguments are plain strings.
     */
    suspend fun submitForm(first: String, second: String, third: String, fourth: String): Result<Unit>
    fun observeInvites(): Flow<InviteResponse>
    fun observeSettings(): Flow<BusinessInfo?>
}
