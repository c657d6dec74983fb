package ua.com.wl.dlp.domain.interactors.impl

import profile.request.ProfileRequest
import android.content.Context
import androidx.core.os.bundleOf
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.ConsumerApi
import api.RankFeedbackApi
import business.info.BusinessInfoResponse
import consumer.ConsumerReferralsResponse
import consumer.InviteResponse
import errors.ErrorsMapper
import app.event.BalanceEvent.BonusesBalanceEvent
import app.event.EventType
import feedback.FeedbackResponse
import feedbackrequests.FeedbackRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.profile.ProfileResponse
import app.profile.QrCodeResponse
import rank.RankResponse
import app.rank.Rank
import referralrequests.ReferLeadRequest
import app.repository.ShopRepository
import api.response.PagedResult
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.BusinessInfo
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.publisher.SharedEventPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.ProfileAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.RankAssistant
import app.data.profile.Profile
import utils.sendAppBroadcast

/**
 * The consumer's interactor, under the names its callers use (ShopRepository): fetchSettings and
 * submitBooking/updateProfile load and update the profile, fetchUserProfile the business info,
 * fetchQrCode the QR code, searchShops/fetchShopDetails the ranks and the current rank, fetchShops/
 * getShopsPaged the referrals, updateBooking the invite code, submitForm the feedback. Its steps are
 * the helper files beside it.
 */
internal class ConsumerInteractorImpl(
    errorsMapper: ErrorsMapper,
    internal val context: Context,
    internal val appConfig: RankFeedbackApi,
    internal val remoteDataSource: ConsumerApi,
    internal val database: UployalDatabase,
    internal val businessDataStore: BusinessDataStore,
) : UseCase(errorsMapper), ShopRepository {

    private val eventPublisher = SharedEventPublisher<EventType>()

    /**
     * Rank changes publish through the same event stream that getEvents exposes.
     */
    internal val rankAssistant = RankAssistant(database, eventPublisher::emit)

    internal val profileAssistant =
        ProfileAssistant(database) {
            // The toast is shown in finally, so a failing emit still shows the balance, and the
            // exception still propagates to the caller of the assistant.
            try {
                eventPublisher.emit(it)
            } finally {
                // The new bonuses balance is broadcast even when publishing the event fails
                if (it is BonusesBalanceEvent) context.sendAppBroadcast(
                    "ua.com.wl.dlp.BONUSES_BALANCE",
                    bundleOf("DLP_BONUSES_BALANCE_VALUE" to it.balance)
                )
            }
        }

    /**
     * The business info is written to the data store only on success; a failed call leaves the
     * stored settings unchanged.
     */
    override suspend fun fetchUserProfile(): Result<BusinessInfoResponse?> =
        callApi({ remoteDataSource.getBusinessInfo() }, null)
            .map(BusinessInfoExtractor)
            .onSuccess(BusinessInfoSaver(this))

    /**
     * Feedback: an explicit phone or email wins over the stored profile's.
     */
    override suspend fun submitForm(
        first: String?, second: String?, third: String?, fourth: String?
    ): Result<FeedbackResponse?> {
        val profile = LeaveFeedbackProfileLookup(this)()
        val request = FeedbackRequest.build(LeaveFeedbackRequest(first, profile, second, third, this, fourth))
        return callApi({ LeaveFeedbackSender(this, request)() }, null)
    }

    override suspend fun clearCache(): Result<Rank?> =
        callQuery(database) { CurrentRankRequest(this)() }

    override suspend fun fetchCurrentCity(): Result<Profile?> =
        callQuery(database) { trySql { ProfileFetch(this)() } }

    /**
     * The response is saved through the profile assistant, so a failed save turns the whole result
     * into a failure even though the server call succeeded.
     */
    override suspend fun updateProfile(request: ProfileRequest): Result<ProfileResponse?> =
        callApi({ remoteDataSource.updateProfile(request) }, null)
            .map(UpdateProfileMapper)
            .flatMapWith { processUpdatedProfile(it) }

    override suspend fun submitBooking(request: ProfileRequest): Result<ProfileResponse?> =
        updateProfile(request)

    /**
     * Errors from this call are mapped to ReferralException, unlike the other calls that pass null
     * for the default mapping.
     */
    override suspend fun updateBooking(request: ReferLeadRequest): Result<InviteResponse?> =
        callApi({ remoteDataSource.referLead(request) }, ActivateInviteCodeErrorMapper)
            .map(ActivateInviteCodeResultMapper)
            .flatMapWith { ActivateInviteCodeProcessor(this)(it) }

    override suspend fun fetchSettings(): Result<ProfileResponse?> =
        callApi({ remoteDataSource.getProfile() }, null)
            .map(LoadProfileMapper)
            .flatMapWith { processLoadedProfile(it) }

    override fun observeBookings(): Flow<Rank?> = getProfileDao().observeCities()

    override fun observeCurrentCity(): Flow<Profile?> = getProfileDao().observeShops()

    override fun observeSettings(): Flow<BusinessInfo?> = businessDataStore.businessInfo()

    override fun getEvents() = eventPublisher.events

    override suspend fun publish(collector: FlowCollector<in EventType>) = eventPublisher.publish(collector)

    override suspend fun fetchQrCode(): Result<QrCodeResponse?> =
        callApi({ remoteDataSource.getQrCode() }, null)
            .map(LoadQrCodeMapper)
            .flatMapWith { processLoadedQrCode(it) }

    override suspend fun fetchShops(
        page: Int,
        pageSize: Int
    ): Result<PagedResult<ConsumerReferralsResponse>?> =
        callApi({ remoteDataSource.getReferrals(page, pageSize) }, null)
            .map(ConsumerReferralsExtractor)

    /**
     * The current rank (or, without one, the next) is stored with the next rank's criteria.
     */
    override suspend fun fetchShopDetails(shopId: String): Result<RankResponse?> =
        searchShops(shopId)
            .flatMap(CurrentRankSelector)
            .flatMapWith { CurrentRankUpdater(this)(it) }
            .map(CurrentRankPicker)

    /**
     * Ranks come back sorted by priority, the next ones expanded and those below the current
     * checked.
     */
    override suspend fun searchShops(query: String): Result<PagedResult<RankResponse>?> =
        callApi({ remoteDataSource.getRanking(query) }, null)
            .flatMap { loadRanksResult(it) }

    /**
     * Each refresh builds a new paging source from the factory, since a paging source cannot be
     * reused after invalidation.
     */
    override fun getShopsPaged(
        page: Int,
        pageSize: Int,
        config: PagingConfig
    ): Flow<PagingData<ConsumerReferralsResponse>> = Pager(
        config = config,
        initialKey = pageSize,
        pagingSourceFactory = ConsumerReferralsPagingSourceFactory(page, this)
    ).flow

    internal fun getProfileDao() = database.getOrderDao()
}
